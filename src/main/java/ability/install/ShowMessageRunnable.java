/*
 * Replaces the controller's placeholder with its content view, sized to the placeholder's measured
 * height, and shows the string for messageResId in the message view.
 */
package ability.install;

import android.view.View;
import android.widget.RelativeLayout;

public class ShowMessageRunnable implements Runnable {
    public final PageController controller;

    public final int messageResId;

    public ShowMessageRunnable(PageController controller, int messageResId) {
        this.controller = controller;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        // The measured height is 0 until the placeholder has been laid out, and in that case the
        // content view would get zero height.
        int height = controller.placeholderView.getMeasuredHeight();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        controller.placeholderView.setVisibility(View.INVISIBLE);
        controller.contentView.setLayoutParams(lp);
        controller.contentView.setVisibility(View.VISIBLE);

        controller.messageView.setText(
            controller.context.getResources().getString(messageResId));
    }
}
