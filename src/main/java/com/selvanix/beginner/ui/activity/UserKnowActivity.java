/*
 * Shows a screen with a content text that one view toggles open and closed, and a second view that
 * opens LoginActivity. onCreate registers the activity as the click listener for both views, and
 * onClick dispatches on the view id. contentExpanded holds the toggle state between taps.
 */
package com.selvanix.beginner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvanix.beginner.R;

@Deprecated
public class UserKnowActivity extends AppCompatActivity implements View.OnClickListener {

	private TextView loginKnowView;
	private TextView revertLoginView;
	private TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_know);
		loginKnowView = findViewById(R.id.login_know);
		contentView = findViewById(R.id.content_txt);
		revertLoginView = findViewById(R.id.revert_login);
		loginKnowView.setOnClickListener(this);
		revertLoginView.setOnClickListener(this);
	}

	/**
	 * Per instance, like the content view it tracks. 0 means hidden and 1 means shown.
	 */
	public int contentExpanded;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_know: {
			// The field starts at 0, so the first tap makes the content visible whatever the
			// layout's initial visibility is.
			if (contentExpanded == 0) {
				contentView.setVisibility(View.VISIBLE);
				contentExpanded = 1;
			}else{
				contentView.setVisibility(View.GONE);
				contentExpanded = 0;
			}
			break;
		}

		case R.id.revert_login: {
			Intent loginIntent = new Intent(UserKnowActivity.this, LoginActivity.class);
			// This activity is not finished, so it stays on the back stack beneath the login
			// screen.
			startActivity(loginIntent);
			break;
		}

		default:
			break;
		}

	}
}
