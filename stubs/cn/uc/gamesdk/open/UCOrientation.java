// Stand-in for the Aligame (UC) SDK's screen orientation.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
