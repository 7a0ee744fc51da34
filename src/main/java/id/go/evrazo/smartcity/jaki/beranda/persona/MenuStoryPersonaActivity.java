/*
 * Shows the story screen for one persona. The persona id arrives as the "menu_id" Intent extra,
 * normally written by createIntent, and selects which of five persona fragments goes into the
 * container. onCreate inflates the layout, reads the id, wires the bound imageView to close the
 * activity and then adds the fragment. Each fragment's tag equals its MenuPersona id, so a
 * fragment restored after recreation is found again instead of being added twice.
 */
package id.go.evrazo.smartcity.jaki.beranda.persona;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.beranda.resource.IdRes;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersona;

import app.persona.ui.PersonaEntrepreneurFragment;
import app.persona.ui.PersonaHomeMakerFragment;
import app.persona.ui.PersonaJobSeekerFragment;
import app.persona.ui.PersonaOfficeWorkerFragment;
import app.persona.ui.PersonaStudentFragment;

import ui.binding3.CoordinatorBadgeBinding;

public class MenuStoryPersonaActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(MenuStoryPersonaActivity.class);

    private CoordinatorBadgeBinding binding;
    /**
     * Read from the Intent in onCreate and compared against the MenuPersona id constants in
     * addPersonaFragment.
     */
    private String personaId;

    /**
     * Maps the persona id to its fragment. The id must be non-null, because switching on a null
     * String throws NullPointerException, so an Intent without "menu_id" fails here. An unknown id
     * falls to the default branch, which adds no fragment while the close button still works.
     */
    private void addPersonaFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (personaId) {
            case MenuPersona.STUDENT_MENU_ID:
                // The tag "student" equals STUDENT_MENU_ID. After recreation the restored fragment
                // is found, so the transaction is skipped.
                PersonaStudentFragment studentFragment = (PersonaStudentFragment)  fragmentManager.findFragmentByTag("student");
                if (studentFragment == null) {
                    studentFragment = PersonaStudentFragment.newInstance();
                    fragmentManager
                            .beginTransaction()
                            .replace(IdRes.containerId, studentFragment, "student")
                            .commit();
                }
                // Without this break a student match would fall through and also add the job
                // seeker fragment.
                break;
            // Each remaining case follows the same steps: look up by tag, create only if missing,
            // then replace whatever is in the container.
            case MenuPersona.JOB_SEEKER_MENU_ID:
                PersonaJobSeekerFragment jobSeekerFragment = (PersonaJobSeekerFragment)  fragmentManager.findFragmentByTag("job_seeker");
                if (jobSeekerFragment == null) {
                    jobSeekerFragment = PersonaJobSeekerFragment.newInstance();
                    fragmentManager
                            .beginTransaction()
                            .replace(IdRes.containerId, jobSeekerFragment, "job_seeker")
                            .commit();
                }
                break;
            case MenuPersona.ENTREPRENEUR_MENU_ID:
                PersonaEntrepreneurFragment entrepreneurFragment = (PersonaEntrepreneurFragment)  fragmentManager.findFragmentByTag("entrepreneur");
                if (entrepreneurFragment == null) {
                    entrepreneurFragment = PersonaEntrepreneurFragment.newInstance();
                    fragmentManager
                            .beginTransaction()
                            .replace(IdRes.containerId, entrepreneurFragment, "entrepreneur")
                            .commit();
                }
                break;
            case MenuPersona.OFFICE_WORKER_MENU_ID:
                PersonaOfficeWorkerFragment officeWorkerFragment = (PersonaOfficeWorkerFragment)  fragmentManager.findFragmentByTag("office_worker");
                if (officeWorkerFragment == null) {
                    officeWorkerFragment = PersonaOfficeWorkerFragment.newInstance();
                    fragmentManager
                            .beginTransaction()
                            .replace(IdRes.containerId, officeWorkerFragment, "office_worker")
                            .commit();
                }
                break;
            case MenuPersona.HOME_MAKER_MENU_ID:
                PersonaHomeMakerFragment homeMakerFragment = (PersonaHomeMakerFragment)  fragmentManager.findFragmentByTag("home_maker");
                if (homeMakerFragment == null) {
                    homeMakerFragment = PersonaHomeMakerFragment.newInstance();
                    fragmentManager
                            .beginTransaction()
                            .replace(IdRes.containerId, homeMakerFragment, "home_maker")
                            .commit();
                }
                break;
            default:
                break;
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = CoordinatorBadgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before addPersonaFragment runs, because the switch reads this field.
        this.personaId = getIntent().getStringExtra("menu_id");

        binding.imageView.setOnClickListener(this::onCloseClick);
        addPersonaFragment();
    }

    /**
     * menuId should be one of the MenuPersona id constants; any other non-null value shows no
     * persona fragment.
     */
    public static Intent createIntent(Context context, String menuId) {
        Intent intent = new Intent();
        intent.setClass(context, MenuStoryPersonaActivity.class);
        intent.putExtra("menu_id", menuId);
        return intent;
    }
}
