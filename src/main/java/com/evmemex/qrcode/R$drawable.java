/*
 * Integer IDs for drawable resources named for back, check and close icons, numbered bullets, and
 * education, error and awareness images.
 */
package com.evmemex.qrcode;

public final class R$drawable {
  public static final int ic_arrow_back_black_24dp = 2131230943;

  public static final int ic_bullet_number_one = 2131230968;

  public static final int ic_bullet_number_three = 2131230969;

  public static final int ic_bullet_number_two = 2131230970;

  public static final int ic_check_black_24dp = 2131230984;

  public static final int ic_close_black_24dp = 2131230992;

  public static final int ic_qr_code_education = 2131231233;

  public static final int ic_qr_code_error = 2131231234;

  public static final int qr_code_awareness = 2131231554;
}
