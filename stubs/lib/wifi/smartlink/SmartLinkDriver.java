// Stand-in for the Wi-Fi SmartLink SDK's driver type (lib.wifi.smartlink), a vendor SDK that no
// registry here serves: what the screen holds; the controllers implement it.
package lib.wifi.smartlink;

public interface SmartLinkDriver {
}
