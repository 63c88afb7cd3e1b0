/*
 * Shows a looping image carousel on a ViewPager, with dot, number or title indicators chosen by
 * indicatorStyle. Attributes are read in the constructor. Callers then chain setters for images,
 * titles, loader and options, and call start(). start() sets indicator visibility, builds
 * itemCount+2 page views (a copy of the last image first and a copy of the first image last) and
 * attaches them through BannerPagerAdapter. Page callbacks map pager pages to real image indices
 * and jump without animation off a copy page, so the loop looks endless. Auto-play runs through
 * timer and autoPlayRunnable and pauses while the view is touched.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.youth.banner.BannerScroller;
import com.youth.banner.WeakHandler;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyBanner2 extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Tag for every Log.e call in this class; it is public, so callers can change it.
     */
    public String logTag = "banner";

    private Context context;

    /**
     * 自定义属性
     * start--------------------------------------------------------------------------------------
     */
    //圆点指示器间距
    private int indicatorMargin = 5;
    //指示器图片资源
    private int selectedIndicatorRes = R.drawable.gray_radius;
    private int unselectedIndicatorRes = R.drawable.white_radius;
    //自定义布局id
    private int layoutId = R.layout.my_banner2;
    //标题背景颜色
    private int titleBackgroundColor;
    //标题高度
    private int titleHeight;
    //标题文字颜色
    private int titleTextColor;
    //标题文字大小
    private int titleTextSize;
    //默认图片资源id
    private int defaultImageResId;
    //指示器的位置
    private int titleGravity = -1;
    //指示器宽度
    private int indicatorWidth;
    //指示器高度
    private int indicatorHeight;
    //指示器样式
    private int indicatorStyle = 1;
    /**
     * 自定义属性
     * end--------------------------------------------------------------------------------------
     */

    private List<ImageView> indicatorViews;
    private List<String> titles;
    /**
     * Raw list whose entries are passed unchanged as the Object url to imageLoader.displayImage,
     * so the element type is whatever the loader accepts. After setImages it is the caller's own
     * list, and setDataAndStart replaces it with a copy of the new data.
     */
    private List images;
    /**
     * Pager pages in order, itemCount+2 long after setImageList runs: index 0 copies the last
     * image, 1..itemCount are the real images, and itemCount+1 copies the first.
     */
    private List<View> pageViews;
    /**
     * Number of real images. toRealPosition and onPageSelected take a modulo by it, so they need
     * it above zero.
     */
    int itemCount = 0;

    /**
     * Pager page whose dot is lit. It starts at 1 to match the first dot lit in createIndicators
     * and the initial setCurrentItem(1).
     */
    private int lastPosition = 1;
    /**
     * Raw pager page last selected, including copy pages 0 and itemCount+1;
     * onPageScrollStateChanged reads it to decide the silent jump.
     */
    int currentPosition;

    private LinearLayout circleIndicatorLayout, insideIndicatorLayout, titleLayout;
    private TextView titleText, indicatorText, insideIndicatorText;

    /**
     * Outside listener; it gets the raw scroll state but real image indices from onPageScrolled
     * and onPageSelected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Created once in setupViewPager and reused by every later start().
     */
    private BannerPagerAdapter adapter;
    BannerViewPager viewPager;


    /**
     * Swapped into the pager's private scroller field by initScroller, so page moves take
     * scrollDuration ms.
     */
    private BannerScroller scroller;

    /**
     * Index into the switch in setScaleType; 1 means CENTER_CROP.
     */
    private int scaleType = 1;//默认
    /**
     * Runs autoPlayRunnable and is shared by startAutoPlay, stopAutoPlay and destroy.
     */
    WeakHandler timer = new WeakHandler();

    /**
     * 自动播放参数
     * start--------------------------------------------------------------------------------------
     */
    int delay = 2000;
    /**
     * Length in ms of each page animation. It is read only in initScroller during construction, so
     * a later change has no effect.
     */
    private int scrollDuration = 800;
    boolean autoPlay = true;
    /**
     * Together with itemCount > 1, this only decides in setupViewPager whether the pager can be
     * swiped; the copy pages are built either way.
     */
    private boolean loop = true;
    /**
     * A single shared instance, so the runnable handed to timer in startAutoPlay is the same one
     * stopAutoPlay hands over.
     */
    final Runnable autoPlayRunnable = new BannerAutoPlayTask(this);

    /**
     * 自动播放参数
     * end----------------------------------------------------------------------------------------
     */

    /**
     * 加载图片用的控件
     */
    private ImageView defaultImageView;
    /**
     * Supplies page views and loads images. Without it, setImageList falls back to plain
     * ImageViews, loads nothing into them and only logs.
     */
    private ImageLoaderInterface imageLoader;

    private DisplayMetrics displayMetrics;
    /**
     * Fallback dot width and height; for example, a 1080-pixel-wide screen gives 1080 / 80 = 13
     * px.
     */
    private int defaultIndicatorSize;

    public MyBanner2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The lists and defaultIndicatorSize must exist before init, because readAttributes uses
     * defaultIndicatorSize as its fallback dot size.
     */
    public MyBanner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        titles = new ArrayList<>();//初始化标题集合
        images = new ArrayList<>();//图片集合
        pageViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        displayMetrics = context.getResources().getDisplayMetrics();
        defaultIndicatorSize = displayMetrics.widthPixels / 80;//屏幕宽度的1/80
        init(context, attrs);
    }


    /**
     * Attributes are read before inflating because layoutId may come from them. initScroller runs
     * last because it needs viewPager and the scrollDuration just read.
     */
    private void init(Context context, AttributeSet attrs) {
        pageViews.clear();
        readAttributes(context, attrs);

        // Inflated with attachToRoot true, so view is this banner and the lookups search its new
        // children.
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);
        defaultImageView = (ImageView) view.findViewById(R.id.bannerDefaultImage);
        viewPager = (BannerViewPager) view.findViewById(R.id.bannerViewPager);
        titleLayout = (LinearLayout) view.findViewById(R.id.titleView);
        circleIndicatorLayout = (LinearLayout) view.findViewById(R.id.circleIndicator);
        insideIndicatorLayout = (LinearLayout) view.findViewById(R.id.indicatorInside);
        titleText = (TextView) view.findViewById(R.id.bannerTitle);
        indicatorText = (TextView) view.findViewById(R.id.numIndicator);
        insideIndicatorText = (TextView) view.findViewById(R.id.numIndicatorInside);

        defaultImageView.setImageResource(defaultImageResId);
        initScroller();
    }

    public MyBanner2(Context context) {
        this(context, null);
    }


    /**
     * 读取属性
     *
     * @param context
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every field keeps its
        // initializer, so indicatorWidth, indicatorHeight and defaultImageResId stay 0.
        if (attrs != null) {
            // Values are read by position in the Banner styleable array, and each fallback equals
            // the matching field default; -1 marks a title setting as unset for updateTitle.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            indicatorWidth = typedArray.getDimensionPixelSize(8, defaultIndicatorSize);
            indicatorHeight = typedArray.getDimensionPixelSize(6, defaultIndicatorSize);
            indicatorMargin = typedArray.getDimensionPixelSize(7, 5);
            selectedIndicatorRes = typedArray.getResourceId(4, R.drawable.gray_radius);
            unselectedIndicatorRes = typedArray.getResourceId(5, R.drawable.white_radius);
            scaleType = typedArray.getInt(3, scaleType);
            delay = typedArray.getInt(2, 2000);
            scrollDuration = typedArray.getInt(10, 800);
            autoPlay = typedArray.getBoolean(9, true);
            // Opaque white is also -1 as a color int, so it reads the same as unset and
            // updateTitle skips it.
            titleBackgroundColor = typedArray.getColor(11, -1);
            titleHeight = typedArray.getDimensionPixelSize(12, -1);
            titleTextColor = typedArray.getColor(13, -1);
            titleTextSize = typedArray.getDimensionPixelSize(14, -1);
            layoutId = typedArray.getResourceId(1, layoutId);
            defaultImageResId = typedArray.getResourceId(0, R.drawable.no_banner);
            typedArray.recycle();
        }
    }

    /**
     * 滑动速度
     */
    private void initScroller() {
        // Replaces ViewPager's private mScroller through reflection. If the field is missing or
        // inaccessible, the exception is logged and the pager keeps its own scroller and speed.
        try {
            //父类
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            this.scroller = new BannerScroller(viewPager.getContext());
            this.scroller.setDuration(scrollDuration);
            //设置myScroller
            scroller.set(viewPager, this.scroller);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * setupViewPager reads this only when start() runs, so start() is needed for it to take effect
     * there; dispatchTouchEvent reads it at once.
     */
    public MyBanner2 setAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public MyBanner2 setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 设置轮播间隔时间
     */
    public MyBanner2 setDelayTime(int time) {
        // Used as the delay the next time startAutoPlay runs.
        this.delay = time;
        return this;
    }

    /**
     * 图片标题指示器的位置,左中右
     *
     * @param gravity
     */
    public MyBanner2 setTitleGravity(int gravity) {
        // Only 5, 6 and 7 are mapped; any other value keeps the previous gravity. It is applied to
        // circleIndicatorLayout in setupViewPager, so call it before start().
        switch (gravity) {
            case 5:
                titleGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 6:
                titleGravity = Gravity.CENTER;
                break;
            case 7:
                titleGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        return this;
    }

    /**
     * 设置轮播的动画效果
     *
     * @param transformerClass
     */
    public MyBanner2 setPageTransformer(Class<? extends ViewPager.PageTransformer> transformerClass) {
        // The class needs an accessible no-argument constructor. If creating it fails, the error
        // is logged and the current transformer stays.
        try {
            ViewPager.PageTransformer instance = transformerClass.newInstance();
            setPageTransformer(true, instance);
        } catch (Exception e) {
            Log.e(logTag, "Please set the PageTransformer class");
        }
        return this;
    }

    /**
     * 显示左右图
     *
     * @return
     */
    public MyBanner2 setOffscreenPageLimit(int limit) {
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(limit);
        }
        return this;
    }

    /**
     * 设置轮播效果
     *
     * @return
     */
    public MyBanner2 setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /**
     * 设置标题文字
     */
    public MyBanner2 setTitles(List<String> titles) {
        // Stores the caller's list itself; setDataWithTitles later replaces it with a copy.
        this.titles = titles;
        return this;
    }

    /**
     * 设置指示器的效果
     *
     * @param indicatorStyle
     */
    public MyBanner2 setIndicatorStyle(int indicatorStyle) {
        // Takes effect only at the next start(). changeIndicatorStyle also hides the views of the
        // old style.
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /**
     * 设置循环轮播
     */
    public MyBanner2 setLoop(boolean isLoop) {
        this.loop = isLoop;
        return this;
    }

    /**
     * 设置图片,适用网络图片,数据改变后需要调用start()才会生效
     */
    public MyBanner2 setImages(List<?> images) {
        // Does not rebuild any pages, so call start() afterwards. A null list throws
        // NullPointerException from size().
        this.images = images;
        this.itemCount = images.size();
        return this;
    }

    /**
     * 设置图片和标题,适用网络图片,数据改变后需要调用start()才会生效
     */
    public void setDataWithTitles(List<?> images, List<String> titles) {
        // Titles are copied before setDataAndStart so that the size check in updateTitle sees the
        // new titles.
        this.titles = new ArrayList<>(titles);
        this.setDataAndStart(images);
    }

    /**
     * 设置图片的数据,不设置标题
     */
    public void setDataAndStart(List<?> imagesUrl) {
        // All three lists are reset so the rebuild starts fresh. images gets a copy of the new
        // data, so the caller's list from setImages is left alone.
        this.images = new ArrayList<>(imagesUrl);
        this.pageViews.clear();
        this.indicatorViews.clear();
        this.itemCount = images.size();
        start();
    }

    /**
     * 隐藏所有指示器和标题,切换指示器样式后重新开始
     *
     * @param indicatorStyle
     */
    public void changeIndicatorStyle(int indicatorStyle) {
        // Every indicator and title view is hidden here because updateIndicatorVisibility only
        // turns on the views of the new style and never hides the others.
        this.circleIndicatorLayout.setVisibility(GONE);
        this.indicatorText.setVisibility(GONE);
        this.insideIndicatorText.setVisibility(GONE);
        this.insideIndicatorLayout.setVisibility(GONE);
        this.titleText.setVisibility(GONE);
        this.titleLayout.setVisibility(GONE);
        this.indicatorStyle = indicatorStyle;
        start();
    }

    /**
     * 设置广告图片的重载方法，适合调用setImages(int)方法后，再进行别的方法调用
     */
    public MyBanner2 start() {
        // Order matters. The visibility step checks titles against images for styles 3 to 5 and
        // may throw before any page is built. setImageList must also fill pageViews before
        // setupViewPager hands them to the adapter.
        updateIndicatorVisibility();
        this.setImageList(this.images);
        setupViewPager();
        return this;
    }

    private void updateTitle() {
        // Titles must match images one to one, since onPageSelected indexes titles by the real
        // page.
        if (this.titles.size() != this.images.size()) {
            throw new RuntimeException("[Banner] --> The number of titles and images is different");
        }

        if (titleBackgroundColor != -1) {
            titleLayout.setBackgroundColor(titleBackgroundColor);
        }
        if (titleHeight != -1) {
            titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight));
        }
        if (titleTextColor != -1) {
            titleText.setTextColor(titleTextColor);
        }
        if (titleTextSize != -1) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }

        // The first title is shown because setupViewPager opens on page 1, the first real image.
        if (this.titles != null && this.titles.size() > 0) {
            titleText.setText(this.titles.get(0));
            titleText.setVisibility(VISIBLE);
            titleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 更新指示器的可见性
     */
    private void updateIndicatorVisibility() {
        // A single image hides the indicator because there is nothing to page through; styles
        // outside 1 to 5 show nothing.
        int visibility = itemCount > 1 ? View.VISIBLE : View.GONE;
        switch (indicatorStyle) {
            case 1: //圆点指示器
                circleIndicatorLayout.setVisibility(visibility);
                break;
            case 2: //数字指示器
                indicatorText.setVisibility(visibility);
                break;
            case 3: //数字指示器和标题
                insideIndicatorText.setVisibility(visibility);
                updateTitle();
                break;
            case 4: //圆点指示器和标题
                circleIndicatorLayout.setVisibility(visibility);
                updateTitle();
                break;
            case 5: //标题内的圆点指示器
                insideIndicatorLayout.setVisibility(visibility);
                updateTitle();
                break;

        }
    }

    private void setIndicatorText() {
        // Clearing pageViews here keeps repeated start() calls from appending a second set of
        // pages.
        pageViews.clear();
        if (indicatorStyle == 1 || indicatorStyle == 4 || indicatorStyle == 5) {
            createIndicators();
        } else if (indicatorStyle == 3) {
            // Number styles start at 1 of itemCount to match the initial page 1; onPageSelected
            // updates the text afterwards.
            insideIndicatorText.setText("1/" + itemCount);
        } else if (indicatorStyle == 2) {
            indicatorText.setText("1/" + itemCount);
        }
    }

    /**
     * 设置图片集合,首尾各多加一页用于循环
     *
     * @param imageList
     */
    private void setImageList(List<?> imageList) {
        // An empty or null list shows the default image, empties pageViews and returns before any
        // indicator is set.
        if (imageList != null && imageList.size() > 0) {
            defaultImageView.setVisibility(GONE);//有图片时隐藏默认图片
        } else {
            //集合为空时显示默认图片
            defaultImageView.setVisibility(VISIBLE);
            Log.e(logTag, "The image data set is empty.");
            pageViews.clear();
            return;
        }
        setIndicatorText();
        // Runs itemCount+2 times. With 3 images, i = 0 loads image 2, i = 1..3 load images 0..2,
        // and i = 4 loads image 0.
        for (int i = 0; i <= itemCount + 1; i++) {
            View imageView = null;
            // A loader's view must be an ImageView or a BottomRoundImageView, because the else
            // branch casts it to ImageView.
            if (this.imageLoader != null) {
                imageView = this.imageLoader.createImageView(context);
            }


            if (imageView instanceof BottomRoundImageView) {
                if (imageView == null) {
                    imageView = new BottomRoundImageView(context);
                }
                BottomRoundImageView bottomRoundImageView = (BottomRoundImageView) imageView;
                setScaleType(bottomRoundImageView);


                Object url = null;
                if (i == 0)
                    url = imageList.get(itemCount - 1);//第一个加载的最后一个
                else if (i == itemCount + 1)
                    url = imageList.get(0);
                else
                    url = imageList.get(i - 1); //拿到图片的路径
                pageViews.add(bottomRoundImageView);

                if (this.imageLoader != null)
                    this.imageLoader.displayImage(this.context, url, bottomRoundImageView);//使用图片加载器
                else {
                    Log.e(logTag, "Please set images loader.");
                }
            } else {
                if (imageView == null) {
                    //普通的图片
                    imageView = new ImageView(context);
                }
                ImageView imageView1 = (ImageView) imageView;
                // setScaleType overrides any scale type the loader set whenever scaleType is 0 to
                // 7, such as the CENTER_CROP from MyImageLoader.
                setScaleType(imageView1);

                Object url = null;
                if (i == 0)
                    url = imageList.get(itemCount - 1);//第一个加载的最后一个
                else if (i == itemCount + 1)
                    url = imageList.get(0);
                else
                    url = imageList.get(i - 1); //拿到图片的路径
                pageViews.add(imageView1);

                if (this.imageLoader != null)
                    this.imageLoader.displayImage(this.context, url, imageView1);//使用图片加载器
                else {
                    Log.e(logTag, "Please set images loader.");
                }
            }
        }
    }

    private void setScaleType(View imageView) {
        // Views that are not ImageViews, and scaleType values outside 0 to 7, are left untouched.
        if (imageView instanceof ImageView) {
            ImageView view = (ImageView) imageView;
            switch (scaleType) {
                case 0:
                    view.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 1:
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case 2:
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 4:
                    view.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    view.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 6:
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 7:
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置指示灯
     *
     */
    private void createIndicators() {
        // Both dot containers are emptied, not just the current one, so switching between styles
        // 1/4 and style 5 leaves no old dots behind.
        indicatorViews.clear();
        circleIndicatorLayout.removeAllViews();
        insideIndicatorLayout.removeAllViews();
        // One dot per real image, so an index into indicatorViews equals the real image index that
        // onPageSelected computes.
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//设置图片的缩放
            // Margins are added on both sides, so neighbouring dots sit 2 * indicatorMargin apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            if (i == 0) {
                imageView.setImageResource(selectedIndicatorRes);//点亮指示灯的图片
            } else {
                imageView.setImageResource(unselectedIndicatorRes);//非指示灯的图片
            }
            indicatorViews.add(imageView);
            // Style 1 and 4 dots go in circleIndicatorLayout, and style 5 dots go in
            // insideIndicatorLayout.
            if (indicatorStyle == 1 || indicatorStyle == 4) {
                circleIndicatorLayout.addView(imageView, params);
            } else if (indicatorStyle == 5) {
                insideIndicatorLayout.addView(imageView, params);
            }
        }
    }

    /**
     * 设置ViewPager和适配器
     */
    private void setupViewPager() {
        currentPosition = 1;
        // The listener is added only with the first adapter, so repeated start() calls do not
        // register this banner twice.
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        // Setting the adapter again makes the pager reread pageViews after a rebuild.
        viewPager.setAdapter(adapter);
        viewPager.setFocusable(true);
        // Page 1 is the first real image; page 0 is the copy of the last one.
        viewPager.setCurrentItem(1);
        if (titleGravity != -1) {
            circleIndicatorLayout.setGravity(titleGravity);
        }
        // With one image or loop off, swiping is disabled even though the copy pages exist.
        if (loop && itemCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        // Auto-play is restarted on every start() while autoPlay is true.
        if (this.autoPlay) {//自动播放
            startAutoPlay();
        }

    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        timer.removeCallbacks(autoPlayRunnable); // 移除任务
        timer.postDelayed(autoPlayRunnable, delay);//设置循环时间，时间到后执行
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        timer.removeCallbacks(autoPlayRunnable);
    }

    /**
     * 按下时停止自动播放,抬起或取消时重新开始
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only while autoPlay is true. A press calls stopAutoPlay, and a release, cancel or
        // outside touch calls startAutoPlay.
        if (this.autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        // The event is always passed on, so the pager still receives the swipe.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 把ViewPager的位置转换为真实的数据位置
     *
     * @param position
     * @return
     */
    public int toRealPosition(int position) {
        // Subtracts the leading copy page and wraps. With 3 images, page 0 gives -1 % 3 = -1,
        // which is raised to 2; page 4 gives 3 % 3 = 0; page 2 gives 1.
        int realPosition = (position - 1) % itemCount;
        // Java's % keeps the sign of the dividend, which is why this correction is needed.
        if (realPosition < 0) {
            realPosition += itemCount;
        }
        return realPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        // Jumps pass false for smooth scrolling, so the swap from a copy page to its real twin is
        // not seen.
        switch (state) {
            case 0://idle
                // With 3 images, settling on page 0 jumps to page 3, and settling on page 4 jumps
                // to page 1.
                if (currentPosition == 0) { //第一个位置时跳到最后一张真实图片
                    viewPager.setCurrentItem(itemCount, false);
                } else if (currentPosition == itemCount + 1) { //最后一个位置时跳到第一张真实图片
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 1: //dragging
                // The same swap happens when a drag starts, so a user who grabs a copy page is
                // moved onto its real twin before moving on.
                if (currentPosition == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                }
                break;
            case 2://settling
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            // Only the position is mapped; the offsets stay relative to the raw pages.
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Saved first, since onPageScrollStateChanged reads it when the scroll settles.
        currentPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(toRealPosition(position));
        }
        if (indicatorStyle == 1
                || indicatorStyle == 4
                || indicatorStyle == 5) { //圆点指示器
            // Adding itemCount before the modulo keeps the index non-negative. With 3 images, page
            // 0 lights dot 2 and page 4 lights dot 0.
            indicatorViews.get((lastPosition - 1 + itemCount) % itemCount).setImageResource(unselectedIndicatorRes); //重置上一个
            indicatorViews.get((position - 1 + itemCount) % itemCount).setImageResource(selectedIndicatorRes); //选中当前的
            lastPosition = position;
        }

        // Copy pages are mapped to real page numbers before titles are indexed. With 3 images,
        // page 0 becomes 3 and page 4 becomes 1, so titles.get(position - 1) stays in range.
        if (position == 0) position = itemCount;
        if (position > itemCount) {
            position = 1;
        }
        switch (indicatorStyle) {//这里管理展示样式
            case 1:

                break;
            case 4:
                titleText.setText(titles.get(position - 1));
                break;
            case 2:
                // Shows the 1-based real page, for example 3/3 while the leading copy is on
                // screen.
                indicatorText.setText(position + "/" + itemCount); //显示当前再第几个
                break;
            case 3:
                insideIndicatorText.setText(position + "/" + itemCount);
                titleText.setText(titles.get(position - 1));
                break;
            case 5:
                titleText.setText(titles.get(position - 1));
                break;
        }
    }

    /**
     * Returns the live list, copies included, so its size is itemCount+2, and changing it alters
     * what the adapter shows.
     */
    public List<View> getImageView() {
        return pageViews;
    }

    /**
     * 代码手动注册当前实例
     *
     * @param listener
     * @return 返回当前实例，方便链式操作
     */
    @Deprecated
    public MyBanner2 setOnBannerListener(OnBannerItemClickListener listener) {
        // Both listeners are attached in instantiateItem. When both are set, itemClickListener is
        // attached last and replaces this one on the view.
        this.bannerListener = listener;
        return this;
    }

    /**
     * 注册Item点击监听器
     *
     * @param listener
     * @return
     */
    public MyBanner2 setOnItemClickListener(OnBannerItemClickListener listener) {
        // Applies to pages instantiated after this call, since listeners are attached in
        // instantiateItem.
        this.itemClickListener = listener;
        return this;
    }

    /**
     * 代码手动注册监听器
     *
     * @param listener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.pageChangeListener = listener;
    }

    OnBannerItemClickListener bannerListener;

    OnBannerItemClickListener itemClickListener;

    /**
     * 这个是适配器。
     * 把pageViews集合里的视图添加到parent里面
     */
    class BannerPagerAdapter extends PagerAdapter {
        final MyBanner2 banner = MyBanner2.this;

        @Override
        public int getCount() {
            // itemCount+2 after setImageList, both copy pages included.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object arg1) {
            return view == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the same prebuilt instance be added again when the page
            // returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {

            // Pages are taken from pageViews rather than created here, so each page index always
            // maps to the same view instance.
            parent.addView(pageViews.get(position));

            View view = pageViews.get(position);
            if (bannerListener != null) {
                // The raw pager position is passed on, so the copy pages give 0 and itemCount+1
                // rather than a real index.
                view.setOnClickListener(new PrimaryClickListener(this, position));
            }
            if (itemClickListener != null) {
                view.setOnClickListener(new BannerItemClickListener(this, position));
            }
            return view;
        }
    }


    public void destroy() {
        // Clears everything pending on timer, including autoPlayRunnable; call it when the banner
        // is discarded.
        timer.removeCallbacksAndMessages(null);
    }


}
