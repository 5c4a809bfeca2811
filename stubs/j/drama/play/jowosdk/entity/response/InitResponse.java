/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.entity.response;

public class InitResponse {
    private String userId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
