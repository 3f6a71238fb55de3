package unnamed;

/**
 * Stand-in for Honor's push callback under its shrunk name, which no registry serves.
 */
public interface sW {
    void onSuccess(Object result);

    void onFailure(int code, String reason);
}
