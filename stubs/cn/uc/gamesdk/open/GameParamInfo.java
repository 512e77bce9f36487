// Stand-in for the Aligame (UC) SDK's game parameters: it holds what is set and prints it.
package cn.uc.gamesdk.open;

/**
 * Only stores the settings, and toString prints them all for the log.
 */
public class GameParamInfo {
	private int cpId, gameId, serverId;
	private boolean enablePayHistory, enableUserChange;
	private UCOrientation orientation;

	public void setCpId(int cpId) { this.cpId = cpId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setEnablePayHistory(boolean enable) { enablePayHistory = enable; }
	public void setEnableUserChange(boolean enable) { enableUserChange = enable; }
	public void setOrientation(UCOrientation orientation) { this.orientation = orientation; }

	@Override
	public String toString() {
		return "cpId=" + cpId + " gameId=" + gameId + " serverId=" + serverId + " payHistory="
				+ enablePayHistory + " userChange=" + enableUserChange + " orientation=" + orientation;
	}
}
