/*
 * Span that paints its text in the functional blue from the resolver and turns off the underline
 * that the UnderlineSpan superclass has just switched on.
 */
package ability.install;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.huawei.ohos.localability.R;

public class BlueUnderlineSpan extends UnderlineSpan {

    public final ColorResolver colorResolver;

    public BlueUnderlineSpan(ColorResolver colorResolver) {
        this.colorResolver = colorResolver;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(colorResolver.getColor(R.color.emui_functional_blue));
        ds.setUnderlineText(false);
    }
}
