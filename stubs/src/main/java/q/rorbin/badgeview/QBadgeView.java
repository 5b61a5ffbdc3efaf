// Stand-in for QBadgeView (q.rorbin:badgeview), which the registry does not serve.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws the badge in its target's overlay, so the target keeps its place in its parent. A target
 * holds one badge: binding a new one removes the one bound before.
 */
public class QBadgeView extends View implements Badge {

    private static final Map<View, Drawable> BOUND = new WeakHashMap<>();

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private final Drawable overlay = new BadgeDrawable();
    private View target;
    private float offsetX;
    private float offsetY;
    private String text = "";

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        offsetX = offsetY = 1 * density;
    }

    @Override
    public Badge bindTarget(View targetView) {
        Drawable old = BOUND.put(targetView, overlay);
        if (old != null) {
            targetView.getOverlay().remove(old);
        }
        target = targetView;
        target.getOverlay().add(overlay);
        invalidateTarget();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? density : 1f;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        invalidateTarget();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        // A negative number shows as its digits with a minus sign in this stub, unlike QBadgeView,
        // which draws a small dot with no text for any negative number.
        text = badgeNumber == 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        invalidateTarget();
        return this;
    }

    private void invalidateTarget() {
        if (target != null) {
            overlay.setBounds(0, 0, target.getWidth(), target.getHeight());
            overlay.invalidateSelf();
        }
    }

    private void drawBadge(Canvas canvas) {
        if (target == null || text.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + 4 * density;
        float width = Math.max(height, textPaint.measureText(text) + 8 * density);
        float right = target.getWidth() - offsetX;
        badgeRect.set(right - width, offsetY, right, offsetY + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
