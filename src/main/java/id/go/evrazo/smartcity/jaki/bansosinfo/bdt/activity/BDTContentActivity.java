/*
 * Shows the list of entries for one BDT item passed in the launching intent. onCreate reads the
 * item and its title, id, username and NIK from the extras. It shows the title and a subtitle,
 * then hands all of these values to a BdtYearAdapter that fills the list. The year string is
 * written out in onSaveInstanceState and read back as the last step of onCreate.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity;

import account.storage.AppPreferences;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.binding.ListSectionBinding;

import app.bdt2.BdtYearAdapter;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

public class BDTContentActivity extends AppCompatActivity {

    /**
     * View binding of the screen layout.
     */
    private ListSectionBinding binding;

    /**
     * Values passed in through the intent extras.
     */
    private String year = "2022";
    private String title;
    private String bdtId;
    private String nik = "";
    private String username = "";
    private AppPreferences viewModel;
    /**
     * Adapter listing the entries of the item.
     */
    private BdtYearAdapter adapter;
    private BDTItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListSectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = AppPreferences.create(getApplication());
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Extras are read on every creation. On recreation, the year is also taken back from
        // the saved state.
        Bundle extras = getIntent().getExtras();
        // Without extras every string becomes empty and no adapter is attached. The list then
        // stays empty, and the title and subtitle keep their layout text.
        if (extras == null) {
            year = "";
            title = "";
            username = "";
            nik = "";
            bdtId = "";
        } else {
            // The item travels as a Serializable extra, which BDTItem supports by implementing
            // Serializable. Bundle.getString returns null for any key that is absent.
            item = (BDTItem) getIntent().getSerializableExtra("VALUE_BDT");
            title = extras.getString("VALUE_BDT_TITLE");
            bdtId = extras.getString("VALUE_BDT_ID");
            username = extras.getString("VALUE_BDT_USERNAME");
            nik = extras.getString("VALUE_BDT_NIK");
            binding.title.setText(title);
            // A vertical LinearLayoutManager stacks the entries one under another.
            // setHasFixedSize(false) lets the list's size follow its content.
            binding.list.setHasFixedSize(false);
            binding.list.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BdtYearAdapter(item, this, title, username, nik, bdtId);
            binding.list.setAdapter(adapter);
            // The subtitle appends the id to a fixed prefix. For example, id "12" gives "Daftar
            // Penerimaan 12".
            binding.subtitle.setText("Daftar Penerimaan " + bdtId);
        }
        if (savedInstanceState != null) {
            // the year is kept in the saved state under the "-" key
            year = (String) savedInstanceState.getSerializable("-");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current year under the same key that onCreate reads, so a recreated activity
        // gets it back.
        outState.putSerializable("-", year);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
