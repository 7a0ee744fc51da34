/*
 * Shows a priority update from a PriorityUpdate passed as the "update" extra. Title and message
 * are replaced only when non-null, so otherwise the layout's own text remains. The action button
 * opens the update URL with CustomTabs, and the toolbar home item finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.go.evrazo.smartcity.jaki.common.model.PriorityUpdate;

import app.common3.CustomTabs;

import res.LayoutIds;
import res.ViewIds;

public class PriorityUpdateActivity extends AppCompatActivity {

	private TextView titleView;
	private TextView messageView;
	private Button actionButton;
	
	private PriorityUpdate priorityUpdate;
	
	private void onCloseClicked(View view) {
		finish();
	}
	
	private void onActionClicked(View view) {
		openUpdateUrl();
	}
	
	public static Intent createIntent(Context context, PriorityUpdate priorityUpdate) {
		Intent intent = new Intent(context, PriorityUpdateActivity.class);
		// Stored under "update", the key onCreate reads back.
		intent.putExtra("update", priorityUpdate);
		
		return intent;
	}
	
	private void openUpdateUrl() {
		// The URL is taken from the update object at click time, as it is.
		CustomTabs.openUrl(this, priorityUpdate.getUrl());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityPriorityUpdate);

		setTitle("");
		
		Intent intent = getIntent();
		// The code below dereferences this value directly, so the activity needs an intent from
		// createIntent.
		priorityUpdate = (PriorityUpdate) intent.getSerializableExtra("update");
		
		titleView = findViewById(ViewIds.titleView);
		messageView = findViewById(ViewIds.messageView);
		actionButton = findViewById(ViewIds.actionButton);
		
		findViewById(ViewIds.actionButton).setOnClickListener(view -> onCloseClicked(view));
		
		if (priorityUpdate.getTitle() != null) {
			titleView.setText(priorityUpdate.getTitle());
		}
		
		if (priorityUpdate.getMessage() != null) {
			messageView.setText(priorityUpdate.getMessage());
		}
		
		// This replaces the listener set earlier on the same button, so a tap opens the URL
		// instead of finishing.
		actionButton.setOnClickListener(view -> onActionClicked(view));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home item closes the screen; other items go to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
