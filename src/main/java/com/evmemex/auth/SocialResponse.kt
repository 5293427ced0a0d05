/*
 * Models the outcomes of a social login as a sealed hierarchy, so a when over SocialResponse can
 * cover every case without an else. Each subclass passes its provider Type up to socialType.
 */
package com.evmemex.auth

import com.evmemex.auth.SocialLoginHelperViewModel.Type
import com.evmemex.network.response.LoginResponse

sealed class SocialResponse(val socialType: Type) {

  /**
   * companyList carries the LoginResponse.CompanyAccount entries together with the social token
   * and the optional email.
   */
  class SocialSuccess(
    val email: String? = null,
    val socialToken: String,
    socialType: Type,
    val companyList: List<LoginResponse.CompanyAccount>,
    error: CharSequence? = null
  ) : SocialResponse(socialType)

  /**
   * socialType is fixed to Type.FB here, whatever the caller passes.
   */
  class SocialEmptyError(error: Throwable?) : SocialResponse(Type.FB)

  class SocialNoUser(
    val email: String?,
    val socialToken: String,
    socialType: Type,
    error: Throwable?
  ) : SocialResponse(socialType)

  class SocialError(socialType: Type, val error: Throwable?) : SocialResponse(socialType)
}
