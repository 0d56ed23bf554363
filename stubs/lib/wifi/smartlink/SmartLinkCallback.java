// Stand-in for the Wi-Fi SmartLink SDK's callback (lib.wifi.smartlink), a vendor SDK that no registry
// here serves.
package lib.wifi.smartlink;

public interface SmartLinkCallback {
    /** A device reported that it joined the network. */
    void onLinked(SmartLinkResult result);

    /** The attempt ended after a device was linked. */
    void onCompleted();

    /** No device answered in time. */
    void onTimeout();
}
