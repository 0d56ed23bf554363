// Stand-in for the Wi-Fi SmartLink SDK's result (lib.wifi.smartlink), a vendor SDK that no registry
// here serves: handed to onLinked when a device answers.
package lib.wifi.smartlink;

public class SmartLinkResult {
}
