/*
 * Holds one product's ID, name, description, currency code and amount in public mutable fields
 * that the constructor sets once from its five arguments.
 */
package com.teltenex.acy;

/** 商品信息
 * 
 *
 */
public class GameProduct {
	public String  ID;			/// 商品ID
	public String  Name;		/// 商品名称
	public String  Describe;	/// 商品详情
	public String  Currency;	/// 货币类型: CNY， USD……
	public double  Amount;		/// 金额
	
    public GameProduct(String gameId, String gameName, String gameDescribe,
			String gameCurrency, double gameAmount) {
		ID=gameId;
		Name=gameName;
		Describe=gameDescribe;
		Currency=gameCurrency;
		Amount=gameAmount;
	}

}
