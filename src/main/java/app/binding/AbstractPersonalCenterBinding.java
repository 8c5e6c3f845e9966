/*
 * Holds the personal center layout's thirty-two views as public final fields, set once by the
 * constructor, together with the User they present. The views come in groups: seven EditTexts such
 * as accountView, phoneView and usernameView; LinearLayout and TextView pairs such as
 * account_layout with account_txt; the round_* TextViews; the btn_* TextViews; a FrameLayout and
 * an ImageView. A subclass implements setUser and fills the protected user field that getUser
 * returns. This class itself never writes that field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.model.entity.User;

/**
 * Views of the personal center layout, the located ones under their ids. user stays null until
 * setUser, which the subclass implements.
 */
public abstract class AbstractPersonalCenterBinding extends ViewDataBinding {

	// views
	public final EditText accountView;
	public final LinearLayout account_layout;
	public final TextView account_txt;
	public final TextView btn_logout;
	public final TextView btn_my_qr;
	public final TextView btn_refresh_avatar;
	public final FrameLayout fl;
	public final EditText phoneView;
	public final LinearLayout phone_layout;
	public final TextView phone_txt;
	public final EditText zjcxView;
	public final LinearLayout point_layout;
	public final TextView point_txt;
	/**
	 * The ten round_* fields are all TextViews. They are declared and passed in alphabetical
	 * order, from round_book to round_twohour.
	 */
	public final TextView round_book;
	public final TextView round_check_study;
	public final TextView round_einvoice;
	public final TextView round_pay;
	public final TextView round_qr;
	public final TextView round_reg;
	public final TextView round_reservation;
	public final TextView round_review;
	public final TextView round_studyDetail;
	public final TextView round_twohour;
	public final EditText schoolView;
	public final LinearLayout school_layout;
	public final TextView school_txt;
	public final EditText typeView;
	public final LinearLayout type_layout;
	public final TextView type_txt;
	public final EditText usernameView;
	public final EditText sfzmhmView;
	public final ImageView xiangqing;
	// variables
	protected User user;

	/**
	 * Takes the three ViewDataBinding arguments and then all thirty-two views in declared field
	 * order. Long runs of one type, such as the ten round_* TextViews, mean a swapped argument
	 * still compiles and quietly wires the wrong view, so a subclass must keep this order exactly.
	 */
	protected AbstractPersonalCenterBinding(Object bindingComponent, View view, int localFieldCount
		, EditText accountView, LinearLayout account_layout, TextView account_txt, TextView btn_logout
		, TextView btn_my_qr, TextView btn_refresh_avatar, FrameLayout fl, EditText phoneView
		, LinearLayout phone_layout, TextView phone_txt, EditText zjcxView, LinearLayout point_layout
		, TextView point_txt, TextView round_book, TextView round_check_study, TextView round_einvoice
		, TextView round_pay, TextView round_qr, TextView round_reg, TextView round_reservation
		, TextView round_review, TextView round_studyDetail, TextView round_twohour, EditText schoolView
		, LinearLayout school_layout, TextView school_txt, EditText typeView, LinearLayout type_layout
		, TextView type_txt, EditText usernameView, EditText sfzmhmView, ImageView xiangqing
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.accountView = accountView;
		this.account_layout = account_layout;
		this.account_txt = account_txt;
		this.btn_logout = btn_logout;
		this.btn_my_qr = btn_my_qr;
		this.btn_refresh_avatar = btn_refresh_avatar;
		this.fl = fl;
		this.phoneView = phoneView;
		this.phone_layout = phone_layout;
		this.phone_txt = phone_txt;
		this.zjcxView = zjcxView;
		this.point_layout = point_layout;
		this.point_txt = point_txt;
		this.round_book = round_book;
		this.round_check_study = round_check_study;
		this.round_einvoice = round_einvoice;
		this.round_pay = round_pay;
		this.round_qr = round_qr;
		this.round_reg = round_reg;
		this.round_reservation = round_reservation;
		this.round_review = round_review;
		this.round_studyDetail = round_studyDetail;
		this.round_twohour = round_twohour;
		this.schoolView = schoolView;
		this.school_layout = school_layout;
		this.school_txt = school_txt;
		this.typeView = typeView;
		this.type_layout = type_layout;
		this.type_txt = type_txt;
		this.usernameView = usernameView;
		this.sfzmhmView = sfzmhmView;
		this.xiangqing = xiangqing;
	}
	/**
	 * Abstract: only the subclass decides how the User's values reach the EditTexts and the other
	 * views.
	 */
	public abstract void setUser(User user);

	public User getUser() {
		return user;
	}
}
