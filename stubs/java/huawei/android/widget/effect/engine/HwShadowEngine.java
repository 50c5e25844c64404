// Stand-in: the phone maker's shadow renderer. A plain phone has none, so it is off and draws nothing.
package huawei.android.widget.effect.engine;

import android.graphics.Canvas;
import android.view.View;

public class HwShadowEngine {
    public HwShadowEngine(View view, ShadowType shadowType) {
    }

    public boolean isEnable() {
        return false;
    }

    public void renderShadow(Canvas canvas) {
    }

    public enum ShadowType {
        Large
    }
}
