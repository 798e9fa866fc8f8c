/*
 * Shows a mall screen with three tabs, each a child fragment in a pager, chosen through a radio
 * group with an indicator line under the selected button. onCreateView binds the views, builds the
 * page list and picks a tab from the "str" argument, and onResume applies that argument again.
 * setCurrentSelectPage, onClick and onActivityResult each keep the checked button, the pager page
 * and the visible line in step. The parts tab is gated on a login token. Without one, a click
 * opens the login screen, and the tab switches when that screen returns with request code 22 and a
 * token set.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.adapt.MyFragmentViewPagerAdapter;
import com.jrfunclibrary.base.fragment.BaseFragment;
import com.jrfunclibrary.base.view.BaseView;
import com.jruilibrary.widget.NoPreloadAndNoScrollViewPager;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment implements BaseView{

	// Views are bound by MallFragment$$ViewInjector
	RadioButton mallIndexRadioMachine;
	RadioButton mallIndexRadioPart;
	RadioButton mallIndexRadioService;
	RadioGroup mallIndexRadioGroup;
	/**
	 * Each branch that switches tabs shows the line under the chosen tab and hides the other two.
	 */
	View mallIndexRadioLine1;
	View mallIndexRadioLine2;
	View mallIndexRadioLine3;
	TemplateTitleBar bar;
	NoPreloadAndNoScrollViewPager mallIndexViewPager;
	/**
	 * The order is the page order: MachineListFragment at 0, PartListFragment2 at 1,
	 * ServiceListFragment at 2, matching the setCurrentItem calls below.
	 */
	private List<Fragment> fragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mall,null);
		ButterKnife.inject(this, view);

		fragments = new ArrayList<>();
		fragments.add(new MachineListFragment());
		fragments.add(new PartListFragment2());
		fragments.add(new ServiceListFragment());
		mallIndexViewPager.setOffscreenPageLimit(0);
		// A missing "str" key reads as 0 from getInt, so only a non-zero value moves the tab here.
		// With no arguments at all, the machine tab is selected.
		if(getArguments()!=null){
			int str=getArguments().getInt("str");
			if(str!=0){
				setCurrentSelectPage(str);
			}
		}else{
			setCurrentSelectPage(0);

		}
        mallIndexViewPager.setAdapter(new MyFragmentViewPagerAdapter(getChildFragmentManager(),fragments));
		return  view;
	}

	@Override
	public void onResume() {
		// Runs after onCreateView, so the tab from the arguments is applied again once the pager
		// has its adapter.
		super.onResume();
		if(getArguments()!=null){
			int str=getArguments().getInt("str");
			if(str!=0){
				setCurrentSelectPage(str);
			}
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}
 /**
  * Takes a code, not a page index: 0 selects page 0, 2 page 1 and 4 page 2, and any other value
  * changes nothing. For example, 4 checks the service button, moves the pager to page 2 and shows
  * only the third line.
  */
 public void setCurrentSelectPage(int position){
	 switch (position){
		 case 0:

			 mallIndexRadioMachine.setChecked(true);
			 mallIndexViewPager.setCurrentItem(0);

			 mallIndexRadioLine1.setVisibility(View.VISIBLE);
			 mallIndexRadioLine2.setVisibility(View.GONE);
			 mallIndexRadioLine3.setVisibility(View.GONE);
			 break;
		case 2:
			 mallIndexRadioPart.setChecked(true);
			 mallIndexViewPager.setCurrentItem(1);

			 mallIndexRadioLine1.setVisibility(View.GONE);
			 mallIndexRadioLine2.setVisibility(View.VISIBLE);
			 mallIndexRadioLine3.setVisibility(View.GONE);
			break;
		 case 4:
			 mallIndexRadioService.setChecked(true);
			  mallIndexViewPager.setCurrentItem(2);

			 mallIndexRadioLine1.setVisibility(View.GONE);
			 mallIndexRadioLine2.setVisibility(View.GONE);
			 mallIndexRadioLine3.setVisibility(View.VISIBLE);
			 break;
		 default:

			 break;

	 }
 }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 0 moves to the parts tab whatever the result code is; 22, back from the
		// login screen, only once a token is set.
		switch (requestCode){
			case 22:
				if (MyApplication.token==null||MyApplication.token.equals("")) {
					break;
				}
			case 0:
				mallIndexRadioPart.setChecked(true);
				mallIndexViewPager.setCurrentItem(1);

				mallIndexRadioLine1.setVisibility(View.GONE);
				mallIndexRadioLine2.setVisibility(View.VISIBLE);
				mallIndexRadioLine3.setVisibility(View.GONE);
				break;
			default:
				break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Receives clicks from the three tab buttons through the view injector. A button's own click
	 * already checks it in the group, so the machine and service branches only move the pager and
	 * the lines.
	 */
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.mall_index_radio_machine:
				mallIndexViewPager.setCurrentItem(0);
				mallIndexRadioLine1.setVisibility(View.VISIBLE);
				mallIndexRadioLine2.setVisibility(View.GONE);
				mallIndexRadioLine3.setVisibility(View.GONE);

				break;
			case R.id.mall_index_radio_part:
				// The parts tab needs a non-empty token. Without one, the login screen opens with
				// flag and request code 22, and the tab, checked button included, does not switch.
				if (MyApplication.token==null||MyApplication.token.equals("")) {
					// Re-checks the button of the page still shown: page 0 gives the machine
					// button, and any other page gives the service button.
					if (mallIndexViewPager.getCurrentItem() == 0) {
						mallIndexRadioMachine.setChecked(true);
					} else {
						mallIndexRadioService.setChecked(true);
					}
					intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("flag", 22);
					startActivityForResult(intent, 22);

				}else{
					// A new adapter over the same fragment list is set each time a logged-in user
					// picks the parts tab, before the pager moves to page 1.
					mallIndexViewPager.setAdapter(new MyFragmentViewPagerAdapter(getChildFragmentManager(),fragments));
					mallIndexRadioPart.setChecked(true);
					mallIndexViewPager.setCurrentItem(1);

					mallIndexRadioLine1.setVisibility(View.GONE);
					mallIndexRadioLine2.setVisibility(View.VISIBLE);
					mallIndexRadioLine3.setVisibility(View.GONE);
				}


				break;
			case R.id.mall_index_radio_service:
				mallIndexViewPager.setCurrentItem(2);

				mallIndexRadioLine1.setVisibility(View.GONE);
				mallIndexRadioLine2.setVisibility(View.GONE);
				mallIndexRadioLine3.setVisibility(View.VISIBLE);
				break;
		}
	}

}
