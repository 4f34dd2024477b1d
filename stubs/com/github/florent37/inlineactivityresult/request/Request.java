// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.request.Request:
// what to start for a result from the library's headless fragment.
package com.github.florent37.inlineactivityresult.request;

import androidx.fragment.app.Fragment;

public interface Request {
    void execute(Fragment fragment, int requestCode);
}
