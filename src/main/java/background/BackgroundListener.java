package background;

import app.background.BaseFragment;

/**
 * Host of the tool fragments: adds a tool fragment under a back-stack tag.
 */
public interface BackgroundListener {
    void addFragment(BaseFragment fragment, String tag);
}
