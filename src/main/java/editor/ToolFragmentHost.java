/*
 * Lets a tool fragment ask its host to add another tool fragment under the given back-stack tag.
 */
package editor;

import app.background.BaseFragment;

/**
 * Host of the tool fragments: adds a tool fragment under a back-stack tag.
 */
public interface ToolFragmentHost {
    void addFragment(BaseFragment fragment, String tag);
}
