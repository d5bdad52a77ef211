/*
 * Shows a tabbed file picker whose tabs depend on an integer type chosen at creation, and hands
 * the chosen file to a SelectFileListener. newInstance stores the type and listener in fields, and
 * initView wires the back and menu buttons and then calls one builder for that type. Each builder
 * fills a title list, passes it to initMagicIndicator, and adds one page fragment per title to a
 * pager adapter in the same order. The menu opens either the system document picker
 * (manualSelection) or, for the document, translate and all-file types, a search popup over the
 * first tab's files. Every selection path ends in the listener's onSelectFile with a FileModel.
 */
package com.prilaria.writing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragment;
import com.prilaria.utils.UriUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.other.AudioSuffix;
import com.prilaria.writing.other.DocSuffix;
import com.prilaria.writing.other.ImageSuffix;
import com.prilaria.writing.other.VideoSuffix;
import com.prilaria.writing.ui.popup.FileSearchPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belnofen.base.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import timber.log.Timber;

public class FileManagerFragment extends AppFragment<AppActivity> {

    /**
     * Mode values passed to newInstance; initView, the menu handler and manualSelection each
     * compare type against them with ==, and a value matching none of them builds no pages. They
     * are not final, so reassigning one changes how every later comparison reads.
     */
    public static int TYPE_PDF = 1;
    public static int TYPE_TRANSLATE_DOC = 2;
    public static int TYPE_DOC = 0;
    public static int TYPE_PPT = 3;
    public static int TYPE_ALL = 4;

    /**
     * Receives the chosen file from the list tabs, the recent tab, the search popup and
     * manualSelection; the builders hand it to each child fragment as they create it, so it must
     * be set before initView runs.
     */
    private SelectFileListener mSelectFileListener;
    /**
     * Each builder also assigns this with findViewById before calling initMagicIndicator, whose
     * title clicks and page listener both use it.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Starts at 0, which equals TYPE_DOC, so a fragment created without newInstance builds the
     * document tabs.
     */
    private int type = 0;
    /**
     * Set only by the document, translate and all-file builders. The search popup reads its file
     * models, which is why the menu offers search only for those three types.
     */
    private FileListFragment mAllFileListFragment;


    /**
     * Writes both values straight into fields rather than into an arguments bundle; initView reads
     * them when the view is built.
     */
    public static FileManagerFragment newInstance(int type, SelectFileListener mSelectFileListener) {
        FileManagerFragment fragment = new FileManagerFragment();
        fragment.mSelectFileListener = mSelectFileListener;
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);

        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.titlebar))
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_manager;
    }

    @Override
    protected void initView() {

        // Finishes the whole host activity, not just this fragment.
        findViewById(R.id.ivFinish).setOnClickListener(v -> {
            requireActivity().finish();
        });
        findViewById(R.id.ivMore).setOnClickListener((v) -> {
            // The default menu has two entries, and the PDF and PPT types drop the second. That
            // entry opens the search popup, which needs mAllFileListFragment, and those two
            // builders never create it.
            String[] str = new String[]{"\u624b\u52a8\u9009\u62e9", "\u641c\u7d22\u6587\u4ef6"};
            if (type == TYPE_DOC || type == TYPE_TRANSLATE_DOC || type == TYPE_ALL) {
                str = new String[]{"\u624b\u52a8\u9009\u62e9", "\u641c\u7d22\u6587\u4ef6"};
            } else if (type == TYPE_PDF || type == TYPE_PPT) {
                str = new String[]{"\u624b\u52a8\u9009\u62e9"};
            }
            new XPopup.Builder(requireContext()).hasShadowBg(false).atView(v)
                    .asAttachList(str, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Positions follow the order of str: 0 launches the system
                                    // picker, and 1 opens the search popup over every file model
                                    // loaded by the first tab, so search covers exactly that tab's
                                    // suffix set.
                                    if (position == 0){
                                        manualSelection();
                                    }else if (position == 1){
                                        new FileSearchPopup(requireActivity(), mAllFileListFragment.getAllFileModels(), mSelectFileListener).showDialog();
                                    }
                                }
                            }).show();
        });

        Timber.d("type " + type);


        // At most one builder runs per type. Each one assigns mViewPager, creates the tab strip
        // and sets the adapter.
        if (type == TYPE_DOC) {
            initDocFileFragment();
        } else if (type == TYPE_PDF) {
            initPdfFileFragment();
        } else if (type == TYPE_TRANSLATE_DOC) {
            initDocTranslateFileFragment();
        } else if (type == TYPE_PPT) {
            initPptFileFragment();
        } else if (type == TYPE_ALL) {
            initAllFileFragment();
        }
    }

    /**
     * Translate mode has the document-mode tabs plus Html and Xml, nine titles in all, matched by
     * index to the nine fragments added below. A tab added to one list must go in at the same
     * position in the other. The first tab scans only the eight office and text suffixes, so
     * search in this mode does not include HTML or XML files.
     */
    private void initDocTranslateFileFragment() {

        mViewPager = findViewById(R.id.view_pager);
        List<String> list = new ArrayList<>();
        list.add("\u5168\u90e8");
        list.add("\u6700\u8fd1");
        list.add("Pdf");
        list.add("Word");
        list.add("Excel");
        list.add("Ppt");
        list.add("Html");
        list.add("Txt");
        list.add("Xml");
        initMagicIndicator(list);
        // Pages appear in the order addFragment is called. That order must match list, or tab
        // clicks and page selections will point at different tabs.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);

        /**
         * 全部
         */
        mAllFileListFragment = FileListFragment.newInstance("\u5168\u90e8", new String[]{DocSuffix.PDF.getString(), DocSuffix.DOC.getString(), DocSuffix.DOCX.getString(), DocSuffix.XLS.getString(), DocSuffix.XLSX.getString(), DocSuffix.PPT.getString(), DocSuffix.PPTX.getString(), DocSuffix.TXT.getString()}, mSelectFileListener);
        // Also kept in mAllFileListFragment so the search popup can read this tab's file models.
        adapter.addFragment(mAllFileListFragment);
        /**
         * 最近
         */
        adapter.addFragment(RecentlyFragment.newInstance(mSelectFileListener));
        /**
         * pdf
         */
        adapter.addFragment(FileListFragment.newInstance("Pdf", new String[]{DocSuffix.PDF.getString()}, mSelectFileListener));

        /**
         * word
         */
        adapter.addFragment(FileListFragment.newInstance("Word", new String[]{DocSuffix.DOC.getString(), DocSuffix.DOCX.getString()}, mSelectFileListener));

        /**
         * excel
         */
        adapter.addFragment(FileListFragment.newInstance("Excel", new String[]{DocSuffix.XLS.getString(), DocSuffix.XLSX.getString()}, mSelectFileListener));

        /**
         * ppt
         */
        adapter.addFragment(FileListFragment.newInstance("Ppt", new String[]{DocSuffix.PPT.getString(), DocSuffix.PPTX.getString()}, mSelectFileListener));

        /**
         * html
         */
        adapter.addFragment(FileListFragment.newInstance("Html", new String[]{DocSuffix.HTML.getString()}, mSelectFileListener));

        /**
         * txt
         */
        adapter.addFragment(FileListFragment.newInstance("Txt", new String[]{DocSuffix.TXT.getString()}, mSelectFileListener));

        /**
         * xml
         */
        adapter.addFragment(FileListFragment.newInstance("Xml", new String[]{DocSuffix.XML.getString()}, mSelectFileListener));

        // Setting the adapter last means every page is added before the pager first asks for a
        // count.
        mViewPager.setAdapter(adapter);

        // Keeps one page on each side of the current one attached; with nine tabs, pages further
        // away are not kept attached.
        mViewPager.setOffscreenPageLimit(1);
    }

    /**
     * Document mode builds seven tabs: the first tab, recent, then one per format. The first tab's
     * suffix array is the union of the Pdf, Word, Excel, Ppt and Txt tabs, which is eight
     * suffixes, so search finds anything those tabs list.
     */
    private void initDocFileFragment() {
        mViewPager = findViewById(R.id.view_pager);

        List<String> list = new ArrayList<>();
        list.add("\u5168\u90e8");
        list.add("\u6700\u8fd1");
        list.add("Pdf");
        list.add("Word");
        list.add("Excel");
        list.add("Ppt");
        list.add("Txt");

        initMagicIndicator(list);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);
        /**
         * 全部
         */
        mAllFileListFragment = FileListFragment.newInstance("\u5168\u90e8",
                                                            new String[]{DocSuffix
                                                                                 .PDF
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .DOC
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .DOCX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .XLS
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .XLSX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .PPT
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .PPTX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .TXT
                                                                                 .getString()},
                                                            mSelectFileListener);
        // Stored in the field as well as added, for the search popup.
        adapter.addFragment(mAllFileListFragment);
        /**
         * 最近
         */
        adapter.addFragment(RecentlyFragment.newInstance(mSelectFileListener));
        /**
         * pdf
         */
        adapter.addFragment(FileListFragment.newInstance("Pdf", new String[]{DocSuffix.PDF.getString()}, mSelectFileListener));

        /**
         * word
         */
        adapter.addFragment(FileListFragment.newInstance("Word", new String[]{DocSuffix.DOC.getString(), DocSuffix.DOCX.getString()}, mSelectFileListener));

        /**
         * excel
         */
        adapter.addFragment(FileListFragment.newInstance("Excel", new String[]{DocSuffix.XLS.getString(), DocSuffix.XLSX.getString()}, mSelectFileListener));

        /**
         * ppt
         */
        adapter.addFragment(FileListFragment.newInstance("Ppt", new String[]{DocSuffix.PPT.getString(), DocSuffix.PPTX.getString()}, mSelectFileListener));
        /**
         * txt
         */
        adapter.addFragment(FileListFragment.newInstance("Txt", new String[]{DocSuffix.TXT.getString()}, mSelectFileListener));

        // The adapter is set after all seven pages are added, so the pager sees the full count
        // from the start.
        mViewPager.setAdapter(adapter);

        mViewPager.setOffscreenPageLimit(1);
    }

    /**
     * All-file mode builds ten tabs, putting images, audio and video after recent. The first tab's
     * array is the union of every later list tab: 8 document, 4 image, 4 audio and 1 video suffix,
     * so 17 in all. Its file models, used by search, therefore cover every format shown.
     */
    private void initAllFileFragment() {
        mViewPager = findViewById(R.id.view_pager);

        List<String> list = new ArrayList<>();
        list.add("\u5168\u90e8");
        list.add("\u6700\u8fd1");
        list.add("\u56fe\u7247");
        list.add("\u97f3\u9891");
        list.add("\u89c6\u9891");
        list.add("Pdf");
        list.add("Word");
        list.add("Excel");
        list.add("Ppt");
        list.add("Txt");

        initMagicIndicator(list);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);
        /**
         * 全部
         */
        mAllFileListFragment = FileListFragment.newInstance("\u5168\u90e8",
                                                            new String[]{DocSuffix
                                                                                 .PDF
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .DOC
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .DOCX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .XLS
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .XLSX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .PPT
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .PPTX
                                                                                 .getString(),
                                                                         DocSuffix
                                                                                 .TXT
                                                                                 .getString(),
                                                                         ImageSuffix
                                                                                 .PNG
                                                                                 .getString(),
                                                                         ImageSuffix
                                                                                 .JPEG
                                                                                 .getString(),
                                                                         ImageSuffix
                                                                                 .JPG
                                                                                 .getString(),
                                                                         ImageSuffix
                                                                                 .WEBP
                                                                                 .getString(),
                                                                         AudioSuffix.AAC.getString(),
                                                                         AudioSuffix.MP3.getString(),
                                                                         AudioSuffix.OPUS.getString(),
                                                                         AudioSuffix.WAV.getString(),
                                                                         VideoSuffix.MP4.getString()},
                                                            mSelectFileListener);
        // Stored in the field as well as added, so search covers all 17 suffixes.
        adapter.addFragment(mAllFileListFragment);
        /**
         * 最近
         */
        adapter.addFragment(RecentlyFragment.newInstance(mSelectFileListener));

        /**
         * picture
         */
        adapter.addFragment(FileListFragment.newInstance("\u56fe\u7247", new String[]{ImageSuffix.PNG.getString(), ImageSuffix.JPEG.getString(), ImageSuffix.JPG.getString(), ImageSuffix.WEBP.getString()}, mSelectFileListener));

        /**
         * audio
         */
        adapter.addFragment(FileListFragment.newInstance("\u97f3\u9891", new String[]{AudioSuffix.AAC.getString(), AudioSuffix.MP3.getString(), AudioSuffix.OPUS.getString(), AudioSuffix.WAV.getString()}, mSelectFileListener));

        /**
         * video
         */
        adapter.addFragment(FileListFragment.newInstance("\u89c6\u9891", new String[]{VideoSuffix.MP4.getString()}, mSelectFileListener));

        /**
         * pdf
         */
        adapter.addFragment(FileListFragment.newInstance("Pdf", new String[]{DocSuffix.PDF.getString()}, mSelectFileListener));

        /**
         * word
         */
        adapter.addFragment(FileListFragment.newInstance("Word", new String[]{DocSuffix.DOC.getString(), DocSuffix.DOCX.getString()}, mSelectFileListener));

        /**
         * excel
         */
        adapter.addFragment(FileListFragment.newInstance("Excel", new String[]{DocSuffix.XLS.getString(), DocSuffix.XLSX.getString()}, mSelectFileListener));

        /**
         * ppt
         */
        adapter.addFragment(FileListFragment.newInstance("Ppt", new String[]{DocSuffix.PPT.getString(), DocSuffix.PPTX.getString()}, mSelectFileListener));
        /**
         * txt
         */
        adapter.addFragment(FileListFragment.newInstance("Txt", new String[]{DocSuffix.TXT.getString()}, mSelectFileListener));

        // The ten titles above and the ten fragments added here line up by index.
        mViewPager.setAdapter(adapter);

        mViewPager.setOffscreenPageLimit(1);
    }


    /**
     * Single-tab PDF mode with no first tab or recent tab. mAllFileListFragment is never set here,
     * matching the menu's omission of search for this type.
     */
    private void initPdfFileFragment() {
        mViewPager = findViewById(R.id.view_pager);

        List<String> list = new ArrayList<>();
        list.add("Pdf");

        initMagicIndicator(list);

        // One page only, so the offscreen limit below has no neighbours to keep.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);

        /**
         * pdf
         */
        adapter.addFragment(FileListFragment.newInstance("Pdf", new String[]{DocSuffix.PDF.getString()}, mSelectFileListener));

        mViewPager.setAdapter(adapter);

        mViewPager.setOffscreenPageLimit(1);
    }


    /**
     * Single-tab mode listing .ppt and .pptx files. As in PDF mode, mAllFileListFragment is never
     * set, and the menu offers only the system picker.
     */
    private void initPptFileFragment() {
        mViewPager = findViewById(R.id.view_pager);

        List<String> list = new ArrayList<>();
        list.add("Ppt");

        initMagicIndicator(list);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter<>(this);
        /**
         * ppt
         */
        adapter.addFragment(FileListFragment.newInstance("Ppt", new String[]{DocSuffix.PPT.getString(), DocSuffix.PPTX.getString()}, mSelectFileListener));

        mViewPager.setAdapter(adapter);

        mViewPager.setOffscreenPageLimit(1);
    }


    /**
     * 手动选择
     */
    public void manualSelection() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // This default equals the TYPE_DOC list and stays in use when type matches no constant.
        String[] mimeTypes = {MimeType.DOC, MimeType.DOCX, MimeType.PDF, MimeType.PPT, MimeType.PPTX, MimeType.XLS, MimeType.XLSX, MimeType.TXT};;
        if (type == TYPE_DOC) {
            mimeTypes = new String[]{MimeType.DOC, MimeType.DOCX, MimeType.PDF, MimeType.PPT, MimeType.PPTX, MimeType.XLS, MimeType.XLSX, MimeType.TXT};
        } else if (type == TYPE_PDF) {
            mimeTypes = new String[]{MimeType.PDF};
        } else if (type == TYPE_TRANSLATE_DOC) {
            // Translate mode adds text/html and application/xml to the document list, matching its
            // extra Html and Xml tabs.
            mimeTypes = new String[]{MimeType.DOC, MimeType.DOCX, MimeType.PDF, MimeType.PPT, MimeType.PPTX, MimeType.XLS, MimeType.XLSX, MimeType.TXT, MimeType.HTML, MimeType.XML};
        } else if (type == TYPE_PPT) {
            mimeTypes = new String[]{"application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
        } else if (type == TYPE_ALL) {
            // All-file mode lists 17 entries, one per suffix in its first tab, in the same order.
            // image/jpeg appears twice because both the JPEG and JPG suffixes map to it.
            mimeTypes = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
                                     "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "image/png", "image/jpeg", "image/jpeg", "image/webp",
                                     "audio/x-aac", "audio/mpeg", "audio/opus", "audio/x-wav",
                                     "video/mp4"};
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // A cancelled picker, missing result data or a null URI all end without calling the
        // listener or showing a message.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    try {
                        // FileModel is built from a filesystem path, so the content URI is first
                        // converted with UriUtils. An empty path is dropped silently, while a
                        // thrown exception is printed and shown in a toast with the exception text
                        // appended.
                        String path = UriUtils.getPath(requireContext(), uri);
                        Timber.d("manualSelection path %s", path);
                        if (!TextUtils.isEmpty(path)) {
                            mSelectFileListener.onSelectFile(new FileModel(path));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("\u9009\u62e9\u6587\u4ef6\u5931\u8d25\uff1a" + e);
                    }
                }
            }
        });
    }


    /**
     * All setup happens in initView, so this hook stays empty.
     */
    @Override
    protected void initData() {

    }


    /**
     * Builds the tab strip from titleList, where title i selects page i, so callers must pass
     * titles in the same order they add fragments. A null or empty list hides the strip and
     * returns before any page listener is attached to mViewPager.
     */
    private void initMagicIndicator(List<String> titleList) {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);

        if (titleList == null || titleList.size() == 0) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }

        // The adapter below supplies one title view per entry, a shared underline indicator and
        // the title count.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends its text from gray to the accent colour as
                // its page becomes selected.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(com.belnofen.theme.R.color.common_accent_color));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click only moves the pager. The strip then follows through the
                        // page-change listener added at the end of this method.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 3 dp high with 1 dp corners in the accent colour. setYOffset
                // takes raw pixels, so 10f is 10 px, unlike the dip2px values.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(com.belnofen.theme.R.color.common_accent_color));
                indicator.setYOffset(10f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The title container is only available after setNavigator has attached the navigator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The middle dividers report an intrinsic width of 0 dp, so adjacent titles get no extra
        // gap between them.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(requireContext(), 0);
            }
        });

        // The helper moves the indicator to a newly selected index over 300 ms with an overshoot
        // interpolator of tension 2.0.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // Only selections are forwarded, not scroll offsets, so the indicator moves once a page is
        // selected rather than tracking a drag.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }


    /**
     * Called with a FileModel built from a file path, whichever route the user took to pick it.
     */
    public interface SelectFileListener {
        void onSelectFile(FileModel modelAndPath);
    }



    /**
     * MIME strings passed through EXTRA_MIME_TYPES in manualSelection. The split concatenations
     * are constant expressions, so each forms one ordinary string.
     */
    public static class MimeType {
        public static final String DOC = "application/msword";
        public static final String DOCX = "application/vnd" +
                ".openxmlformats-officedocument.wordprocessingml.document";
        public static final String PDF = "application/pdf";
        public static final String PPT = "application/vnd" + ".ms-powerpoint";
        public static final String PPTX = "application/vnd" +
                ".openxmlformats-officedocument.presentationml.presentation";
        public static final String XLS = "application/vnd.ms-excel";
        public static final String XLSX = "application/vnd" +
                ".openxmlformats-officedocument.spreadsheetml.sheet";
        public static final String TXT = "text/plain";
        public static final String HTML = "text/html";
        public static final String XML = "application/xml";

        // image
        public static final String PNG = "application/x-png";
        public static final String JPEG = "image/jpeg";
        public static final String JPG = "image/jpeg";
        public static final String WEBP = "image/webp";

        // audio
        public static final String AAC = "audio/x-aac";
        public static final String MP3 = "audio/mpeg";
        public static final String OPUS = "audio/opus";
        public static final String WAV = "audio/x-wav";

        // video
        public static final String MP4 = "video/mp4";

    }
}
