/*
 * Two JSON arrays of notification and in-app message ids, both starting empty rather than null,
 * and toString embeds each array's JSON text.
 */
package app.outcome;

import org.json.JSONArray;

public class OutcomeSourceBody {

    public JSONArray notificationIds;
    public JSONArray inAppMessageIds;

    public OutcomeSourceBody() {
        this.notificationIds = new JSONArray();
        this.inAppMessageIds = new JSONArray();
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessageIds +
                '}';
    }
}
