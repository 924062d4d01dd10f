// Stand-in for the compiler's marker class that the certificate status's extra constructor takes.
package app.playservices;

public final class StatusDetail {
    private StatusDetail() {
    }
}
