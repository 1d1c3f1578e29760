// Stand-in for the PAL SDK's NonceManager under its release-build name: holds the nonce of one request.
package nonce;

public class QueueHolder {
    private final String nonce;

    public QueueHolder(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
