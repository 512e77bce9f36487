// Stand-in for the Aligame (UC) SDK's error for a call made without an activity.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
