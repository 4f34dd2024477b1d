package unnamed;

/**
 * Receives the model built from a successful XDPModelMethod request.
 */
public interface ModelCallback {
    void onSuccess(ModelData model);
}
