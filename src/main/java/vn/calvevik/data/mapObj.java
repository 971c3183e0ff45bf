/*
 * Plain holder for one map entry: a name, ten integer settings and six more strings, each with a
 * setter and getter that store or return the value unchanged. readDataMap fills one instance per
 * JSON entry through the setters, and its static Chuyen helpers later turn the strings into grids,
 * points and number lists.
 */
package vn.calvevik.data;

public class mapObj {

	/**
	 * Fields have package access, so other classes in vn.calvevik.data can also read or write them
	 * directly, bypassing the accessors.
	 */
	String TenMap;
	int ChieuDoc, ChieuNgang, SoPikachu, ThoiGianChoi, SoLuot, MocDiem1, MocDiem2, MocDiem3,
	PhaNen, SoBuom;
	String ThuThap, VatPham, PhanBo, TrongLuc, DacBiet,MaTran;
	
	
	public void setTenMap( String TenMap ){
		this.TenMap = TenMap;
	}
	
	public void setChieuDoc( int ChieuDoc ){
		this.ChieuDoc = ChieuDoc;
	}
	
	public void setChieuNgang( int ChieuNgang ){
		this.ChieuNgang = ChieuNgang;
	}
	
	public void setSoPikachu( int SoPikachu ){
		this.SoPikachu = SoPikachu;
	}
	
	public void setThoiGianChoi( int ThoiGianChoi ){
		this.ThoiGianChoi = ThoiGianChoi;
	}
	
	public void setSoLuot( int SoLuot ){
		this.SoLuot = SoLuot;
	}
	
	public void setMocDiem1( int MocDiem1 ){
		this.MocDiem1 = MocDiem1;
	}
	
	public void setMocDiem2( int MocDiem2 ){
		this.MocDiem2 = MocDiem2;
	}
	
	public void setMocDiem3( int MocDiem3 ){
		this.MocDiem3 = MocDiem3;
	}
	
	public void setPhaNen( int PhaNen ){
		this.PhaNen = PhaNen;
	}
	
	public void setSoBuom( int SoBuom ){
		this.SoBuom = SoBuom;
	}	
	
	public void setThuThap( String ThuThap ){
		this.ThuThap = ThuThap;
	}	
	
	public void setVatPham( String VatPham ){
		this.VatPham = VatPham;
	}	
	
	public void setPhanBo( String PhanBo ){
		this.PhanBo = PhanBo;
	}	
	
	public void setTrongLuc( String TrongLuc ){
		this.TrongLuc = TrongLuc;
	}	
	
	public void setDacBiet( String DacBiet ){
		this.DacBiet = DacBiet;
	}
	
	/**
	 * The grid string read by readDataMap.ChuyenMaTran must hold one digit per cell, at least
	 * Share.ngang times Share.doc characters.
	 */
	public void setMaTran( String MaTran){
		this.MaTran = MaTran;
	}
	
	public String getTenMap(){
		return TenMap; 
	}
	
	public int getChieuDoc(){
		return ChieuDoc; 
	}
	
	public int getChieuNgang(){
		return ChieuNgang; 
	}
	
	public int getSoPikachu(){
		return SoPikachu; 
	}
	
	public int getThoiGianChoi(){
		return ThoiGianChoi; 
	}
	
	public int getSoLuot(){
		return SoLuot; 
	}
	
	public int getMocDiem1(){
		return MocDiem1; 
	}
	
	public int getMocDiem2(){
		return MocDiem2; 
	}
	
	public int getMocDiem3(){
		return MocDiem3; 
	}
	
	public int getPhaNen(){
		return PhaNen; 
	}
	
	public int getSoBuom(){
		return SoBuom; 
	}
	
	/**
	 * This is the raw string readDataMap.ChuyenThuThap decodes, either "0" or one or two
	 * four-digit point codes.
	 */
	public String getThuThap(){
		return ThuThap; 
	}

	public String getVatPham(){
		return VatPham; 
	}
	
	public String getPhanBo(){
		return PhanBo; 
	}
	
	public String getTrongLuc(){
		return TrongLuc; 
	}
	
	public String getDacBiet(){
		return DacBiet; 
	}
	
	public String getMaTran(){
		return MaTran; 
	}

}
