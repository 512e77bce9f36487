// Stand-in for the Aligame (UC) SDK's error for a call made before init.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
