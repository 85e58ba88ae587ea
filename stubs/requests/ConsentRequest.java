// Stand-in for the UMP consent request (fields as ConsentController writes them to JSON).
package requests;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsentRequest {
    public Object appId;
    public Object deviceInfo;
    public Object languageCode;
    public Object underAgeOfConsent;
    public Object storedInfos = new HashMap<String, String>();
    public Object screenInfo;
    public Object appInfo;
    public Object sdkInfo;
    public Object debugParams = new ArrayList<>();
}
