// Stand-in for the push-messaging library: subscribing records the topic; nothing is sent anywhere.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessagingWrapper {
    /** The topics this device has subscribed to. */
    public static final Set<String> subscribedTopics = new LinkedHashSet<String>();
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.eventName = eventName;
    }

    public void SubscribeToTopic(String topic) {
        subscribedTopics.add(topic);
    }
}
