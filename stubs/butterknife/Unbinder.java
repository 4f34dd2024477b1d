// Stand-in for JakeWharton's ButterKnife library (butterknife.Unbinder): releases the views a
// generated *_ViewBinding class bound to its target.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
