/*
 * Holds one lazily created, shared instance that owns a handler for each kind of app data, so the
 * rest of the app reaches every cached list through getInstance(). requestData starts the fetches
 * that fill those caches, and clearSessionData empties them again. Other handlers reach back
 * through the same instance: the misc handler writes its counters into the login user it gets from
 * getUserDataHandler(). Replacing a handler with its setter therefore also changes where such
 * results land.
 */
package com.zalnovia.com.common.data;

public class DataHandler {
    /**
     * Every handler is created eagerly along with the instance, so each getter returns non-null
     * unless a setter has been given null.
     */
    private AppDataHandler mAppDataHandler = new AppDataHandler();
    private UserDataHandler mUserDataHandler = new UserDataHandler();
    private TeamDataHandler mTeamDataHandler = new TeamDataHandler();
    private MiscDataHandler mMiscDataHandler = new MiscDataHandler();
    private StockDataHandler mStockDataHandler = new StockDataHandler();
    private TaskDataHandler mTaskDataHandler = new TaskDataHandler();
    private DeviceDataHandler mDeviceDataHandler = new DeviceDataHandler();
    private ClientDataHandler mClientDataHandler = new ClientDataHandler();
    private RegionDataHandler mRegionDataHandler = new RegionDataHandler();
    private TeamConfigHandler mTeamConfigHandler = new TeamConfigHandler();

    /**
     * The nested holder class is first initialised on the first call here, and the JVM initialises
     * a class once, so every call returns the same object.
     */
    public static DataHandler getInstance() {
        return DataHandlerSingleInstance.instance;
    }

    /**
     * The app and misc handlers are not cleared here. The user session is cleared only when
     * clearUserData is true, so passing false keeps the login but drops the team, stock, task,
     * device, client, region and config caches.
     */
    public void clearSessionData(boolean clearUserData) {
        mTeamDataHandler.clear();
        mStockDataHandler.clear();
        mTaskDataHandler.clear();
        mDeviceDataHandler.clear();
        mClientDataHandler.clear();
        mRegionDataHandler.clear();
        mTeamConfigHandler.clear();
        if (clearUserData) {
            mUserDataHandler.clearSession();
        }
    }

    /**
     * For the handlers whose code appears here, each call only sends a request and fills its cache
     * in the success callback. A list read right after this call may still be empty, and a failed
     * request leaves its cache as it was.
     */
    public void requestData() {
        mUserDataHandler.requestUserInfo(null);

        mTeamDataHandler.requestRoles();
        mTeamDataHandler.requestWorkStatusList();
        mTeamDataHandler.requestReminderCategories();
        mTeamDataHandler.requestKnowledgeCategories();
        mTeamDataHandler.requestGoodsCategories();
        mTeamDataHandler.requestSMSTemplates();

        // The misc handler skips a null callback, so only its broadcast reports this result.
        mMiscDataHandler.requestMiscData(null);

        mStockDataHandler.requestStorehouses();

        mDeviceDataHandler.requestCategory();

        mClientDataHandler.requestGroups();
        mClientDataHandler.requestTags();
        mClientDataHandler.requestStatusList();
        mClientDataHandler.requestClientFields();
        mClientDataHandler.requestContractFields();

        mTaskDataHandler.requestHandlePersmission();

        mRegionDataHandler.requestData();

        mTeamConfigHandler.requestConfigItems();
    }

    public AppDataHandler getAppDataHandler() {
        return mAppDataHandler;
    }

    public void setAppDataHandler(AppDataHandler appDataHandler) {
        this.mAppDataHandler = appDataHandler;
    }

    public UserDataHandler getUserDataHandler() {
        return mUserDataHandler;
    }

    public void setUserDataHandler(UserDataHandler userDataHandler) {
        this.mUserDataHandler = userDataHandler;
    }

    public TeamDataHandler getTeamDataHandler() {
        return mTeamDataHandler;
    }

    public void setTeamDataHandler(TeamDataHandler teamDataHandler) {
        this.mTeamDataHandler = teamDataHandler;
    }

    public MiscDataHandler getMiscDataHandler() {
        return mMiscDataHandler;
    }

    public void setMiscDataHandler(MiscDataHandler miscDataHandler) {
        this.mMiscDataHandler = miscDataHandler;
    }

    public StockDataHandler getStockDataHandler() {
        return mStockDataHandler;
    }

    public void setStockDataHandler(StockDataHandler stockDataHandler) {
        this.mStockDataHandler = stockDataHandler;
    }

    public DeviceDataHandler getDeviceDataHandler() {
        return mDeviceDataHandler;
    }

    public void setDeviceDataHandler(DeviceDataHandler deviceDataHandler) {
        this.mDeviceDataHandler = deviceDataHandler;
    }

    public ClientDataHandler getClientDataHandler() {
        return mClientDataHandler;
    }

    public void setClientDataHandler(ClientDataHandler clientDataHandler) {
        this.mClientDataHandler = clientDataHandler;
    }

    public TaskDataHandler getTaskDataHandler() {
        return mTaskDataHandler;
    }

    public void setTaskDataHandler(TaskDataHandler taskDataHandler) {
        this.mTaskDataHandler = taskDataHandler;
    }

    public RegionDataHandler getRegionDataHandler() {
        return mRegionDataHandler;
    }

    public void setRegionDataHandler(RegionDataHandler regionDataHandler) {
        this.mRegionDataHandler = regionDataHandler;
    }

    public TeamConfigHandler getTeamConfigHandler() {
        return mTeamConfigHandler;
    }

    public void setTeamConfigHandler(TeamConfigHandler mTeamConfigHandler) {
        this.mTeamConfigHandler = mTeamConfigHandler;
    }

    /**
     * Holder idiom: the static field is built when this class is loaded, and that first happens
     * inside getInstance().
     */
    private static class DataHandlerSingleInstance {
        private static final DataHandler instance = new DataHandler();
    }
}
