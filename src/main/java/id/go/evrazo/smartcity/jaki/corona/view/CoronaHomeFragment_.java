/*
 * Subclass that provides the views for CoronaHomeFragment through the AndroidAnnotations
 * view-notification API. During onCreate it registers itself with its own OnViewChangedNotifier.
 * onCreateView inflates fragment_corona and keeps the result in contentView_. onViewCreated then
 * fires the notifier, which calls onViewChanged. onViewChanged looks up views by id inside
 * contentView_, assigns mapRecyclerView and attaches a click listener to each button that calls
 * the matching handler. Because onViewCreated runs before onActivityCreated, the parent's setup
 * finds mapRecyclerView already set. onDestroyView drops both view references, and a small map
 * keyed by class stores beans for BeanHolder.
 */
package id.go.evrazo.smartcity.jaki.corona.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoronaHomeFragment_ extends CoronaHomeFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Root view returned by onCreateView; every internalFindViewById lookup searches inside it. It
     * is null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * A notifier for this instance only. Only this fragment registers on it, so notifyViewChanged
     * reaches only this instance's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for getBean and putBean, keyed by class, holding one instance per type.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the
        // previous one. That is why init_ registers with this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, while the swapped notifier is still current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so later registrations go to it and not to this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view, instead of throwing. onViewChanged relies on this,
        // since it checks each button for null.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class does not override onCreateView, so this reaches Fragment's default. The
        // inflate below runs only when that default returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_corona, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first. The references are then cleared so the fragment does not keep the old
        // view tree while it has no view. They are set again by the next onCreateView and
        // onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        mapRecyclerView = null;

    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated. It triggers onViewChanged with this fragment as the
        // HasViews source, which is how mapRecyclerView gets set before onActivityCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Another way to create the fragment besides newInstance; build() also returns the subclass.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends Object> T getBean(Class<T> type) {
        // Returns null for a type that was never stored with putBean.
        return (T) beans_.get(type);
    }

    @Override
    public <T extends Object> void putBean(Class<T> type, T instance) {
        // HashMap.put replaces any earlier instance stored for the same type.
        beans_.put(type, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups go through internalFindViewById, so they search only contentView_.
        // mapRecyclerView stays null if the layout has no view with that id.
        mapRecyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.map_recycler_view);
        View view_call_center_1 = hasViews.internalFindViewById(R.id.corona_call_center_1);
        View view_call_center_2 = hasViews.internalFindViewById(R.id.corona_call_center_2);
        View view_call_center_3 = hasViews.internalFindViewById(R.id.corona_call_center_3);
        View view_data_pantauan = hasViews.internalFindViewById(R.id.corona_data_pantauan);
        View view_data_calviza = hasViews.internalFindViewById(R.id.corona_data_calviza);
        View view_data_visualisasi = hasViews.internalFindViewById(R.id.corona_data_visualisasi);
        View view_faq_button = hasViews.internalFindViewById(R.id.faq_button);
        View view_calviza_info_button = hasViews.internalFindViewById(R.id.calviza_info_button);
        View view_ksbb_button = hasViews.internalFindViewById(R.id.ksbb_button);
        View view_perizinan_masuk_button = hasViews.internalFindViewById(R.id.perizinan_masuk_button);
        View view_self_test_button = hasViews.internalFindViewById(R.id.self_test_button);
        View view_hospital_button = hasViews.internalFindViewById(R.id.hospital_button);
        View view_publication_button = hasViews.internalFindViewById(R.id.publication_button);
        // Every view is checked for null, so a layout without a given id leaves that action
        // unconnected. The anonymous listener calls the handler on the outer fragment, which dials
        // and logs analytics.
        if (view_call_center_1!= null) {
            view_call_center_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoronaHomeFragment_.this.coronaCall1();
                }
            }
            );
        }
        if (view_call_center_2!= null) {
            view_call_center_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoronaHomeFragment_.this.coronaCall2();
                }
            }
            );
        }
        if (view_call_center_3!= null) {
            view_call_center_3.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          CoronaHomeFragment_.this.coronaCall3();
                                                      }
                                                  }
            );
        }
        // From here on, the listeners call handlers that open web pages through openWebApp rather
        // than dialing a number.
        if (view_data_pantauan!= null) {
            view_data_pantauan.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          CoronaHomeFragment_.this.coronaDataPantauanClicked();
                                                      }
                                                  }
            );
        }
        if (view_data_calviza!= null) {
            view_data_calviza.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        CoronaHomeFragment_.this.coronaDataCalvizaClicked();
                                                    }
                                                }
            );
        }
        if (view_data_visualisasi!= null) {
            view_data_visualisasi.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View view) {
                                                             CoronaHomeFragment_.this.coronaDataVisualisasiClicked();
                                                         }
                                                     }
            );
        }
        // The remaining buttons follow the same pattern: one listener per id, each calling a
        // single protected handler in the parent class.
        if (view_faq_button!= null) {
            view_faq_button.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       CoronaHomeFragment_.this.faqButtonClicked();
                                                   }
                                               }
            );
        }
        if (view_calviza_info_button!= null) {
            view_calviza_info_button.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                               CoronaHomeFragment_.this.calvizaInfoButtonClicked();
                                                           }
                                                       }
            );
        }
        if (view_ksbb_button!= null) {
            view_ksbb_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        CoronaHomeFragment_.this.ksbbButtonClicked();
                                                    }
                                                }
            );
        }
        if (view_perizinan_masuk_button!= null) {
            view_perizinan_masuk_button.setOnClickListener(new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View view) {
                                                                   CoronaHomeFragment_.this.perizinanMasukButtonClicked();
                                                               }
                                                           }
            );
        }
        if (view_self_test_button!= null) {
            view_self_test_button.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View view) {
                                                             CoronaHomeFragment_.this.selfTestButtonClicked();
                                                         }
                                                     }
            );
        }
        if (view_hospital_button!= null) {
            view_hospital_button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            CoronaHomeFragment_.this.hospitalButtonClicked();
                                                        }
                                                    }
            );
        }
        // Last button; like the others, it does nothing if the id is absent from the inflated
        // layout.
        if (view_publication_button!= null) {
            view_publication_button.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                               CoronaHomeFragment_.this.publicationButtonClicked();
                                                           }
                                                       }
            );
        }
    }

    /**
     * Builder based on AndroidAnnotations' FragmentBuilder. args is the Bundle that this base
     * class collects.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CoronaHomeFragment> {
        @Override
        public CoronaHomeFragment build() {
            // Creates the subclass so that its views get bound. This matches newInstance, which
            // does the same with an empty Bundle.
            CoronaHomeFragment_ fragment_ = new CoronaHomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
