/*
 * Holds one goods or SKU entry with prices, quantity, stock, sales and category. fastjson fills it
 * from JSON, and it moves between Android components as a Parcelable. JSONField names on the
 * setters let several server key spellings fill the same field. Some setters apply defaults or
 * derived values: an empty specification becomes the default one, and setting the second category
 * rebuilds the combined category name. Equality compares SKU ids when this item has one and goods
 * ids otherwise, while the hash uses only the goods id.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;

public class Goods implements Parcelable {
    /**
     * Product id; compared by equals when mSKUId is null, and the only input to hashCode.
     */
    private String mGoodsId;
    /// sku
    private String mSKUId;
    /// sku编码
    private String mSKUCode;
    /// 规格
    private String mSpecification;
    /// sku数据
    private String mSKUData;
    /// 名称
    private String mName;
    /// 封面
    private String mCover;
    /// 单位
    private String mUnit;
    /// 编号
    private String mSNO;
    /// 单价
    private double mSalePrice;
    /// 市场价
    private double mMarketPrice;
    /// 成本价
    private double mCostPrice;
    /// 结算价
    private double mSettlePrice;
    /// 数量
    private double mNumber;
    /// 备注
    private String mRemark;
    /// 实际库存
    private double mStock;
    /// 销量
    private double mSalesNumber;

    // 一级分类
    private GoodsCategory mCategory;
    // 二级分类
    private GoodsCategory mSecondCategory;

    /**
     * Display label that setSecondCategory builds from the two category titles; setCategoryName
     * can also set it directly.
     */
    private String mCategoryName;
    /// 是否多规格商品
    private boolean mIsMultipleSpec;
    /// 是否上架
    private boolean mIsPutaway;

    /**
     * New items start with the default specification and unit strings rather than null.
     */
    public Goods() {
        mSpecification = "统一规格";
        mUnit = "件";
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected Goods(Parcel in) {
        mGoodsId = in.readString();
        mSKUId = in.readString();
        mSKUCode = in.readString();
        mSpecification = in.readString();
        mSKUData = in.readString();
        mName = in.readString();
        mCover = in.readString();
        mUnit = in.readString();
        mSNO = in.readString();
        mSalePrice = in.readDouble();
        mMarketPrice = in.readDouble();
        mCostPrice = in.readDouble();
        mSettlePrice = in.readDouble();
        mNumber = in.readDouble();
        mRemark = in.readString();
        mStock = in.readDouble();
        mSalesNumber = in.readDouble();
        // GoodsCategory's class loader is passed so the nested category objects can be rebuilt.
        mCategory = in.readParcelable(GoodsCategory.class.getClassLoader());
        mSecondCategory = in.readParcelable(GoodsCategory.class.getClassLoader());
        mCategoryName = in.readString();
        // Booleans travel as ints: 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        mIsMultipleSpec = in.readInt() != 0;
        mIsPutaway = in.readInt() != 0;

        // A null unit or specification read from the parcel is replaced with the defaults, so
        // these two fields never come back null.
        if (mUnit == null) {
            mUnit = "件";
        }

        if (mSpecification == null) {
            mSpecification = "统一规格";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGoodsId);
        dest.writeString(mSKUId);
        dest.writeString(mSKUCode);
        dest.writeString(mSpecification);
        dest.writeString(mSKUData);
        dest.writeString(mName);
        dest.writeString(mCover);
        dest.writeString(mUnit);
        dest.writeString(mSNO);
        dest.writeDouble(mSalePrice);
        dest.writeDouble(mMarketPrice);
        dest.writeDouble(mCostPrice);
        dest.writeDouble(mSettlePrice);
        dest.writeDouble(mNumber);
        dest.writeString(mRemark);
        dest.writeDouble(mStock);
        dest.writeDouble(mSalesNumber);
        // Categories are written as nested Parcelables; a null category is written as null and
        // reads back as null.
        dest.writeParcelable(mCategory, flags);
        dest.writeParcelable(mSecondCategory, flags);
        dest.writeString(mCategoryName);
        dest.writeInt(mIsMultipleSpec ? 1 : 0);
        dest.writeInt(mIsPutaway ? 1 : 0);
    }

    /**
     * Parcel and Intent extras use this to rebuild Goods objects through the Parcel constructor.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // instanceof is also false for null, so equals(null) returns false.
        if (!(obj instanceof Goods)) {
            return false;
        }

        // When this item has a SKU id, only the SKU ids are compared; for example, SKUs "a" and
        // "b" of goods "1" are unequal.
        if (mSKUId != null) {
            return mSKUId.equals(((Goods) obj).getSKUId());
        } else {
            // This is asymmetric when only the other item has a SKU id.
            return TextUtils.equals(mGoodsId, ((Goods) obj).getGoodsId());
        }
    }

    @Override
    public int hashCode() {
        // Items sharing a SKU id belong to the same goods, so the goods id suits both cases.
        return mGoodsId != null ? mGoodsId.hashCode() : 0;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    /**
     * fastjson fills the goods id from product_id or id, as well as from the default property
     * name.
     */
    @JSONField(alternateNames = {"product_id", "id"}, ordinal = 1)
    public void setGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
    }

    public String getSKUId() {
        return mSKUId;
    }

    @JSONField(name = "sku_id")
    public void setSKUId(String SKUId) {
        this.mSKUId = SKUId;
    }

    public String getSKUCode() {
        return mSKUCode;
    }

    @JSONField(name = "sku_code")
    public void setSKUCode(String SKUCode) {
        this.mSKUCode = SKUCode;
    }

    public String getSpecification() {
        return mSpecification;
    }

    @JSONField(name = "sku_key")
    public void setSpecification(String specification) {
        this.mSpecification = specification;

        // An empty or null sku_key is shown as the default specification.
        if (TextUtils.isEmpty(specification)) {
            this.mSpecification = "统一规格";
        }
    }

    public String getSKUData() {
        return mSKUData;
    }

    public void setSKUData(String SKUData) {
        this.mSKUData = SKUData;
    }

    public String getName() {
        return mName;
    }

    @JSONField(alternateNames = {"name", "product_name"})
    public void setName(String name) {
        this.mName = name;
    }

    public String getCover() {
        return mCover;
    }

    @JSONField(alternateNames = {"cover", "product_cover"})
    public void setCover(String cover) {
        this.mCover = cover;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public String getSNO() {
        return mSNO;
    }

    @JSONField(alternateNames = {"sno", "code"})
    public void setSNO(String SNO) {
        this.mSNO = SNO;
    }

    public double getSalePrice() {
        return mSalePrice;
    }

    @JSONField(alternateNames = {"sale", "sale_price"})
    public void setSalePrice(double salePrice) {
        this.mSalePrice = salePrice;
    }

    public double getMarketPrice() {
        return mMarketPrice;
    }

    @JSONField(name = "market_price")
    public void setMarketPrice(double marketPrice) {
        this.mMarketPrice = marketPrice;
    }

    public double getCostPrice() {
        return mCostPrice;
    }

    @JSONField(alternateNames = {"cost", "cost_price"})
    public void setCostPrice(double costPrice) {
        this.mCostPrice = costPrice;
    }

    public double getSettlePrice() {
        return mSettlePrice;
    }

    @JSONField(alternateNames = {"settle", "settle_price"})
    public void setSettlePrice(double settlePrice) {
        this.mSettlePrice = settlePrice;
    }

    public double getNumber() {
        return mNumber;
    }

    /**
     * The quantity accepts any of these four keys, so one class reads counts from several payload
     * shapes.
     */
    @JSONField(alternateNames = {"stock", "num", "plus", "minus"})
    public void setNumber(double number) {
        this.mNumber = number;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public double getStock() {
        return mStock;
    }

    @JSONField(name = "stock")
    public void setStock(double stock) {
        this.mStock = stock;
    }

    public double getSalesNumber() {
        return mSalesNumber;
    }

    @JSONField(name = "sales")
    public void setSalesNumber(double salesNumber) {
        this.mSalesNumber = salesNumber;
    }

    public GoodsCategory getCategory() {
        return mCategory;
    }

    public void setCategory(GoodsCategory category) {
        this.mCategory = category;
    }

    public GoodsCategory getSecondCategory() {
        return mSecondCategory;
    }

    public void setSecondCategory(GoodsCategory secondCategory) {
        this.mSecondCategory = secondCategory;
        // Reads mCategory, so setCategory must run first for the first-level title to appear.
        // Example: titles "Tools" and "Drills" give "Tools-Drills"; only "Tools" gives "Tools";
        // only "Drills" gives "-Drills"; neither gives an empty string.
        String category = "";
        if (mCategory != null && !TextUtils.isEmpty(mCategory.getTitle())) {
            category += mCategory.getTitle();
        }

        if (mSecondCategory != null && !TextUtils.isEmpty(mSecondCategory.getTitle())) {
            category += ("-" + mSecondCategory.getTitle());
        }

        setCategoryName(category);
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public boolean isMultipleSpec() {
        return mIsMultipleSpec;
    }

    /**
     * The spec_type key is read into this boolean, which tells whether the goods has multiple
     * specifications.
     */
    @JSONField(name = "spec_type")
    public void setMultipleSpec(boolean multipleSpec) {
        this.mIsMultipleSpec = multipleSpec;
    }

    public boolean isPutaway() {
        return mIsPutaway;
    }

    /**
     * The is_sale key is read into this boolean, which tells whether the goods is on sale.
     */
    @JSONField(name = "is_sale")
    public void setPutaway(boolean putaway) {
        this.mIsPutaway = putaway;
    }
}
