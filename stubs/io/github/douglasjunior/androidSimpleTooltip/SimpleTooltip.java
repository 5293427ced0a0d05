// Stand-in for android-simple-tooltip's SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip),
// which no registry serves: a PopupWindow holding the content view and an arrow, shown above or
// below an anchor view.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private final PopupWindow popup;
    private final LinearLayout container;
    private final ArrowView arrow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) builder.padding;
        builder.contentView.setPadding(padding, padding, padding, padding);
        arrow = new ArrowView(builder.context, builder.arrowColor, builder.gravity == Gravity.TOP);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(builder.arrowWidth, builder.arrowHeight);
        // The content keeps its own width: matching the parent, it would give the window the arrow's.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The arrow sits between the content and the anchor.
        if (builder.gravity == Gravity.TOP) {
            container.addView(builder.contentView, contentParams);
            container.addView(arrow, arrowParams);
        } else {
            container.addView(arrow, arrowParams);
            container.addView(builder.contentView, contentParams);
        }

        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setClippingEnabled(false);
        popup.setFocusable(builder.modal);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popup.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || event.getX() < 0 || event.getY() < 0
                    || event.getX() > v.getWidth() || event.getY() > v.getHeight();
            boolean dismisses = outside
                    ? builder.dismissOnOutsideTouch
                    : builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_UP;
            if (dismisses) {
                dismiss();
                return true;
            }
            // Outside touches that do not dismiss are swallowed when modal.
            return outside && builder.modal;
        });
        popup.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    public void show() {
        View anchor = builder.anchorView;
        anchor.post(() -> {
            if (!anchor.isAttachedToWindow()) {
                return;
            }
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = container.getMeasuredWidth();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Centred on the anchor, kept on the screen; the arrow still points at the anchor's middle.
            int left = Math.max(0, Math.min(location[0] + (anchor.getWidth() - width) / 2,
                    anchor.getResources().getDisplayMetrics().widthPixels - width));
            int x = left - location[0];
            arrow.setTranslationX(location[0] + anchor.getWidth() / 2f - (left + width / 2f));
            int margin = (int) builder.margin;
            int y = builder.gravity == Gravity.TOP
                    ? -(anchor.getHeight() + container.getMeasuredHeight() + margin)
                    : margin;
            popup.showAsDropDown(anchor, x, y);
        });
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public <T extends View> T findViewById(int id) {
        return container.findViewById(id);
    }

    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsDown;
        private final Path path = new Path();

        ArrowView(Context context, int color, boolean pointsDown) {
            super(context);
            this.pointsDown = pointsDown;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            if (pointsDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
            } else {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        /**
         * Colour, width and height left unset stay 0, so the arrow is transparent and takes no
         * space; the library falls back to defaults from its own resources for these.
         */
        private int arrowColor;
        private int arrowWidth;
        private int arrowHeight;
        private int gravity = Gravity.BOTTOM;
        /**
         * Margin and padding also default to 0 in this stub, unlike the library's default
         * dimensions.
         */
        private float margin;
        private float padding;
        private boolean modal;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder arrowWidth(int arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /** The text view id is not used here: the whole content view is shown as given. */
        public Builder contentView(View contentView, int textViewId) {
            this.contentView = contentView;
            return this;
        }

        /** Gravity.TOP places the tooltip above the anchor, anything else below it. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        /** No overlay is drawn, so its offset does not apply. */
        public Builder overlayOffset(float overlayOffset) {
            return this;
        }

        /** No overlay is drawn, so it is always transparent. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public SimpleTooltip build() {
            // The library builds a default text view when no content view is given; this stub
            // throws instead.
            if (anchorView == null || contentView == null) {
                throw new IllegalArgumentException("SimpleTooltip needs an anchor view and a content view");
            }
            return new SimpleTooltip(this);
        }
    }
}
