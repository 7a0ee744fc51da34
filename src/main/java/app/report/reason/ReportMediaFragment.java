/*
 * Shows a report's media in a two-column grid and opens an item when it is tapped. onCreate reads
 * the media array from the arguments, and onViewCreated finds the list. onViewStateRestored sets
 * up the grid and computes each column's width, then posts the adapter setup to the list's queue.
 * That setup runs after the current frame work.
 */
package app.report.reason;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import java.util.Arrays;

import app.resource.Ids;
import app.resource.Styles;

import report.adapter.ReportMediaAdapter;
import report.media.ReportMediaUtils;

public class ReportMediaFragment extends Fragment {
    private static final Logger LOG = LoggerFactory.getLogger(ReportMediaFragment.class);

    private RecyclerView mediaList;
    private ReportMediaAdapter mediaAdapter;

    private ReportMedia[] medias;

    /**
     * Pixel width handed to the adapter, at most 800.
     */
    private int columnWidth;

    public ReportMediaFragment() {
    }

    public static ReportMediaFragment newInstance(ReportMedia[] medias) {
        Bundle args = new Bundle();
        args.putSerializable("array", medias);
        ReportMediaFragment fragment = new ReportMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance. Without arguments, getArguments() returns null and
        // this line throws.
        medias = (ReportMedia[]) getArguments().getSerializable("array");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Styles.fragment_report_media, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaList = view.findViewById(Ids.media_list);
    }

    /**
     * Runs every time the view is created, so each new view gets its own grid and adapter.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        // Half the screen width, capped at 800. A 1080-px screen gives 540, while a 2000-px screen
        // gives 1000, which is cut to 800.
        columnWidth = width / 2;
        columnWidth = Math.min(800, columnWidth);

        mediaList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Posted so the adapter is set from the list's message queue rather than during state
        // restoration.
        mediaList.post(() -> loadMedia());

    }

    private void loadMedia() {
        setupGallery(medias);
    }

    private void setupGallery(ReportMedia[] medias) {
        // Wraps the argument array as a list for the adapter; taps are passed on to openMedia.
        mediaAdapter = new ReportMediaAdapter(Arrays.asList(medias), columnWidth, (mediaModel, position) -> openMedia(mediaModel, position));
        mediaList.setAdapter(mediaAdapter);
    }

    private void openMedia(ReportMedia reportMedia, int index) {
        ReportMediaUtils.openMedia(getActivity(), reportMedia);
    }
}
