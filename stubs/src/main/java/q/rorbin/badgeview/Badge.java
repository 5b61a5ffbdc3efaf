// Stand-in for BadgeView's Badge interface (q.rorbin:badgeview), which the registry does not serve.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn on the top end corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View targetView);

    /** Moves the badge in from the corner; the offsets are dp when isDpValue, else pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 0 hides the badge; above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);
}
