/*
 * Shows one intro page, choosing the image and title by page index from two parallel arrays.
 * newInstance creates the underscore subclass with the index in its arguments. That subclass fills
 * page and the view fields, which onActivityCreated then uses to bind the drawable and the HTML
 * title.
 */
package id.go.evrazo.smartcity.jaki.intro.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

public class IntroJakiFragment extends Fragment {

    public static IntroJakiFragment newInstance(int page) {
        // Must create the subclass, since only it injects page and looks up imageView and
        // labelView; a plain instance would reach onActivityCreated with a null imageView.
        IntroJakiFragment fragment = new IntroJakiFragment_();
        Bundle args = new Bundle();
        args.putInt(IntroJakiFragment_.PAGE_ARG, page);
        fragment.setArguments(args);
        return fragment;
    }

    public static int getCount() {
        return PAGES.length;
    }

    /**
     * Indexed in step with TITLES. getCount uses this array's length, so TITLES needs at least as
     * many entries.
     */
    static int[] PAGES = {
            R.drawable.intro_step_1,
            R.drawable.intro_step_2,
            R.drawable.intro_step_3,
            R.drawable.intro_step_4,
            R.drawable.intro_step_5

    };

    static int[] TITLES = {
            R.string.label_intro_news,
            R.string.label_intro_report,
            R.string.label_intro_ispu,
            R.string.label_intro_survey,
            R.string.label_intro_contact
    };

    /**
     * Stays 0 when the arguments hold no page value.
     */
    protected int page;

    protected ImageView imageView;

    protected TextView labelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the subclass has already set the view fields. A page
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
        imageView.setImageResource(PAGES[this.page]);
        TextViewUtil.setHtmlText(labelView, getString(TITLES[this.page]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater inflaterCtx =
                LayoutInflater.from(getActivity());
        return inflaterCtx.inflate(R.layout.fragment_intro,
                container, false);
    }

}
