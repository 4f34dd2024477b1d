/*
 * Four states of a list load: complete, loading, failed, ended.
 */
package unnamed;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End;

    private LoadState() {
    }
}
