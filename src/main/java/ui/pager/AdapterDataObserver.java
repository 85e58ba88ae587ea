/*
 * Relays adapter data events to one owner, whose type is fixed by the type code. Codes 0 and 1
 * (ViewPager, TabLayout) call e() on both events. Code 2 sets an AdapterWrapper's dataValid flag
 * true or false before the matching notify call. Any other code means a PopupController.
 */
package ui.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import widget.AdapterWrapper;
import widget.PopupController;

/**
 * 数据观察者类
 * 用于观察adapter里是否有数据发生改变
 */
public final class AdapterDataObserver extends DataSetObserver {
 public final int type;
	  public final Object owner;
    public AdapterDataObserver(int type,Object owner){
    this.type=type;
		   this.owner=owner;
}
	   @Override
public final void onChanged(){
     switch(type){
      case 0:
			  ((ViewPager)owner).e();
			return;
			case 1:
			((TabLayout)owner).e();
			return;
			 case 2:
         AdapterWrapper wrapper=(AdapterWrapper)owner;
  wrapper.dataValid = true;
   wrapper.notifyDataSetChanged();
				return;
			default:		
   PopupController popupController=(PopupController)owner;
		  // A change re-shows the popup only while its window is showing, whereas invalidation
		  // dismisses it whether shown or not.
		  if(popupController.popupWindow.isShowing()){
     popupController.show();
     return;}}}
			@Override
      public final void onInvalidated(){
			switch(this.type){
        case 0:
        ViewPager pager=(ViewPager)this.owner;
        pager.e();
        break;
		 case 1:
		 ((TabLayout)this.owner).e();
        break;
        case 2:
        AdapterWrapper wrapper=(AdapterWrapper)this.owner;
        wrapper.dataValid = false;
        wrapper.notifyDataSetInvalidated();
				return;
			default:
 ((PopupController)this.owner).dismiss();
}}}
