// Stand-in for the Aligame (UC) SDK's order: amount, order id and pay way.
package cn.uc.gamesdk.open;

public class OrderInfo {
	private final float orderAmount;
	private final String orderId;
	private final int payWay;

	public OrderInfo(float orderAmount, String orderId, int payWay) {
		this.orderAmount = orderAmount;
		this.orderId = orderId;
		this.payWay = payWay;
	}

	public float getOrderAmount() { return orderAmount; }
	public String getOrderId() { return orderId; }
	public int getPayWay() { return payWay; }
}
