package callback;

import android.view.View;

/**
 * A click listener of the binding classes: hands the click to the binding with the id of its
 * callback.
 */
public final class ClickCallback implements View.OnClickListener {

    private final ClickHandler handler;
    private final int id;

    public ClickCallback(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(id, view);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }
}
