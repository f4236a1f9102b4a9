/* Stand-in for QuickSDK, the channel sign-in and billing SDK, which no registry serves: an order.
 */
package com.quicksdk.entity;

public class OrderInfo {

	private String mCpOrderID;
	private String mGoodsName;
	private String mGoodsID;
	private String mGoodsDesc;
	private String mExtrasParams;
	private int mCount;
	private double mAmount;

	public void setCpOrderID(String cpOrderID) { mCpOrderID = cpOrderID; }
	public void setGoodsName(String goodsName) { mGoodsName = goodsName; }
	public void setGoodsID(String goodsID) { mGoodsID = goodsID; }
	public void setGoodsDesc(String goodsDesc) { mGoodsDesc = goodsDesc; }
	public void setExtrasParams(String extrasParams) { mExtrasParams = extrasParams; }
	public void setCount(int count) { mCount = count; }
	public void setAmount(double amount) { mAmount = amount; }

	public String getCpOrderID() { return mCpOrderID; }
	public String getGoodsID() { return mGoodsID; }
	public String getGoodsDesc() { return mGoodsDesc; }
	public String getExtrasParams() { return mExtrasParams; }
	public int getCount() { return mCount; }
	public double getAmount() { return mAmount; }
}
