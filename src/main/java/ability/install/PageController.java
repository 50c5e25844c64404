package ability.install;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.TextView;

/**
 * State of one install prompt: its dialog and views, and the connection it installs for.
 */
public class PageController {
    public Context context;

    public Context callerContext;

    public Dialog dialog;

    public View placeholderView;

    public View contentView;

    public TextView messageView;

    public Intent intent;

    public ServiceConnection connection;

    public String pageName;

    public boolean autoInstall;

    public InstallPrompt.ClickCallback clickCallback;
}
