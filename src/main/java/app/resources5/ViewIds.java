package app.resources5;

/**
 * View identifiers. The fields are declared in an order that does not follow their numeric values,
 * because two value ranges are interleaved. Code must not assume that the field number and the
 * value rise together. The fields are static but not final, so they are not compile-time
 * constants. A switch over these values cannot use them as case labels and has to compare with
 * if/else. Reassigning one field changes what every reader sees afterwards.
 */
public final class ViewIds {
  public static int view1                                                            = 2131362106;
  public static int view2                                                        = 2131363195;
  public static int view3                                                            = 2131362111;
  public static int view4                                                        = 2131363196;
  public static int view5                                                            = 2131362113;
  public static int view6                                                            = 2131363316;
  public static int view7                                                            = 2131362114;
  public static int view8                                                            = 2131363385;
  public static int view9                                                    = 2131362115;
  public static int view10                                                    = 2131363448;
  public static int view11                                                        = 2131362116;
  public static int view12                                                        = 2131363455;
  public static int view13                                                             = 2131362117;
  public static int view14                                                             = 2131363530;
  public static int view15                                                            = 2131362188;
  public static int view16                                                            = 2131363531;
  public static int view17                                                             = 2131362242;
  public static int view18                                                            = 2131363532;
  public static int view19                                                      = 2131362256;
  public static int view20                                                           = 2131363533;
  public static int view21                                                           = 2131362258;
  public static int view22                                                             = 2131363534;
  public static int view23                                                         = 2131362259;
  public static int view24                                                           = 2131363535;
  public static int view25                                                         = 2131362260;
  public static int view26                                                              = 2131363654;
  public static int view27                                                             = 2131362261;
  public static int view28                                                              = 2131363655;
  public static int view29                                                             = 2131362262;
  public static int view30                                                              = 2131363656;
  public static int view31                                                            = 2131362263;
  public static int view32                                                             = 2131363753;
  public static int view33                                                          = 2131362264;
  public static int view34                                                             = 2131363754;
  public static int view35                                                            = 2131362265;
  public static int view36                                                             = 2131363755;
  public static int view37                                                          = 2131362274;
  public static int view38                                                             = 2131363756;
  public static int view39                                                              = 2131362420;
  public static int view40                                                             = 2131363830;
  public static int view41                                                              = 2131362426;
  public static int view42                                                             = 2131363968;
  public static int view43                                                           = 2131362435;
  public static int view44                                                             = 2131363985;
  public static int view45                                                            = 2131362543;
  public static int view46                                                            = 2131364237;
  public static int view47                                                                = 2131362660;
  public static int view48                                                            = 2131364239;
  public static int view49                                                             = 2131362661;
  public static int view50                                                            = 2131364241;
  public static int view51                                                           = 2131362662;
  public static int view52                                                          = 2131364251;
  /**
   * From here the values drop below the preceding ones, so neighbouring fields are not numerically
   * adjacent.
   */
  public static int view53                                                                 = 2131361812;
  public static int view54                                                              = 2131362663;
  public static int view55                                                           = 2131364252;
  public static int view56                                                                 = 2131361867;
  public static int view57                                                             = 2131362664;
  public static int view58                                                             = 2131364256;
  public static int view59                                                                 = 2131361872;
  public static int view60                                                               = 2131362665;
  public static int view61                                                               = 2131364257;
  public static int view62                                                                = 2131361884;
  public static int view63                                                               = 2131362687;
  public static int view64                                                            = 2131364260;
  public static int view65                                                            = 2131361926;
  public static int view66                                                              = 2131362688;
  public static int view67                                                            = 2131364261;
  public static int view68                                                              = 2131361927;
  public static int view69                                                              = 2131362689;
  public static int view70                                                           = 2131364264;
  public static int view71                                                              = 2131361928;
  public static int view72                                                              = 2131362690;
  public static int view73                                                             = 2131364265;
  public static int view74                                                               = 2131362021;
  public static int view75                                                                 = 2131362691;
  public static int view76                                                               = 2131364271;
  public static int view77                                                               = 2131362022;
  public static int view78                                                               = 2131362696;
  public static int view79                                                               = 2131364272;
  public static int view80                                                               = 2131362023;
  public static int view81                                                                 = 2131362697;
  public static int view82                                                               = 2131364273;
  public static int view83                                                              = 2131362054;
  public static int view84                                                             = 2131362698;
  public static int view85                                                             = 2131364290;
  public static int view86                                                                   = 2131362061;
  public static int view87                                                                = 2131362722;
  public static int view88                                                          = 2131364291;
  public static int view89                                                               = 2131362067;
  public static int view90                                                                 = 2131362723;
  public static int view91                                                               = 2131364292;
  public static int view92                                                               = 2131362071;
  public static int view93                                                             = 2131362724;
  public static int view94                                                               = 2131364300;
  public static int view95                                                               = 2131362073;
  public static int view96                                                             = 2131362726;
  public static int view97                                                               = 2131364328;
  public static int view98                                                               = 2131362074;
  public static int view99                                                                 = 2131362727;
  public static int view100                                                               = 2131364330;
  public static int view101                                                              = 2131362075;
  public static int view102                                                                 = 2131362728;
  public static int view103                                                               = 2131364331;
  public static int view104                                                              = 2131362077;
  public static int view105                                                                 = 2131362729;
  public static int view106                                                              = 2131364332;
  public static int view107                                                             = 2131362078;
  public static int view108                                                           = 2131362730;
  public static int view109                                                             = 2131362086;
  public static int view110                                                                 = 2131362731;
  public static int view111                                                               = 2131362091;
  public static int view112                                                             = 2131362732;
  public static int view113                                                              = 2131362093;
  public static int view114                                                                = 2131362909;
  public static int view115                                                              = 2131362094;
  public static int view116                                                                = 2131363004;
  public static int view117                                                              = 2131362099;
  public static int view118                                                            = 2131363076;
  public static int view119                                                              = 2131362100;
  public static int view120                                                           = 2131363193;
  public static int view121                                                            = 2131362105;
  public static int view122                                                           = 2131363194;
}
