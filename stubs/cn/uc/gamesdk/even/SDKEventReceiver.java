// Stand-in for the Aligame (UC) SDK's event receiver base: its @Subscribe methods get the events.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
