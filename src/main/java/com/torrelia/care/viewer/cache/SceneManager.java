/*
 * Answers scene questions for a device from the scene list held in DeviceConfigCache and writes
 * scene changes back there. Every lookup first calls loadSceneInfos, which replaces the shared
 * sceneInfos field with that device's cached list, so the field always reflects the device queried
 * last. The current scene ID comes from the cache, except in getCurrentSceneInfo, which asks the
 * SDK. updateSceneSettings resets the three preset scenes to fixed flags for each sensor type.
 * notifyDacAdded adds a new sensor to those scenes with the same flags and also sends it to the
 * device.
 */
package com.torrelia.care.viewer.cache;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.SceneDacSetting;
import com.ixvevan.client.bean.SceneInfo;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.SceneID;
import com.torrelia.care.dao.DeviceConfigCache;

import java.util.ArrayList;
import java.util.List;

public class SceneManager {

	private final String tag = SceneManager.class.getSimpleName();
	/**
	 * Overwritten by loadSceneInfos on every query; the null checks below cover the case where the
	 * cache holds no list.
	 */
	private List<SceneInfo> sceneInfos = new ArrayList<>(0);
	private HmSDK sdk = HmSDK.getInstance();

	private SceneManager() {
	}

	private static SceneManager instance;

	public static synchronized SceneManager getInstance() {
		if (null == instance) {
			instance = new SceneManager();
		}
		return instance;
	}

	/**
	 * 判断当前场景是否为预置场景（在家、离家、睡眠）
	 */
	public boolean isPresetScene(String deviceId){
		// Only the home, away and sleep IDs count as preset; any other value gives false.
		int sceneId = getCurSceneId(deviceId);
		if((sceneId == SceneID.HOME.intValue()) || (sceneId == SceneID.AWAY.intValue()) || (sceneId == SceneID.SLEEP.intValue())){
			return true;
		}
		return false;
	}
	/**
	 * 判断当前场景下deviceId是否被关闭
	 */
	public boolean isSceneDeviceDisabled(String deviceId){
		int sceneId = getCurSceneId(deviceId);
		if((sceneId == SceneID.HOME.intValue()) || (sceneId == SceneID.AWAY.intValue()) || (sceneId == SceneID.SLEEP.intValue())){
			DeviceSetting deviceSetting = getDeviceSetting(deviceId,sceneId);
			// True only in a preset scene whose device setting exists and is NOTENABLE; a missing
			// setting counts as not disabled.
			if(deviceSetting != null && deviceSetting.getOpenFlag() == DACSwitchStatus.NOTENABLE.intValue()){
				return true;
			}
		}
		return false;
	}
	/**
	 * 判断当前场景下dacId是否被关闭
	 */
	public boolean isDacDisabled(String deviceId,long dacId, int dacType){
		int sceneId = getCurSceneId(deviceId);
		if((sceneId == SceneID.HOME.intValue()) || (sceneId == SceneID.AWAY.intValue()) || (sceneId == SceneID.SLEEP.intValue())){
			// The sensor is matched by both dacId and dacType; no matching entry gives false.
			DacSetting dacSetting = getDacSetting(deviceId,sceneId,dacId,dacType);
			if(dacSetting != null && dacSetting.getOpenFlag() == DACSwitchStatus.NOTENABLE.intValue()){
				return true;
			}
		}
		return false;
	}

	public SceneInfo getCurrentSceneInfo(String deviceId) {
		loadSceneInfos(deviceId);
		// The scene ID comes from the SDK rather than from the cache used by the other lookups;
		// the first cached scene with that ID is returned, or null.
		int curSceneId = sdk.getCurSceneId(deviceId);
		if (sceneInfos != null && sceneInfos.size() > 0) {
			for (SceneInfo info : sceneInfos) {
				if (curSceneId == info.getSceneId()) {
					return info;
				}
			}
		}
		return null;
	}
	public SceneInfo getSceneInfo(String deviceId,int sceneId){
		loadSceneInfos(deviceId);
		if(sceneInfos != null && sceneInfos.size() > 0){
			for(SceneInfo info:sceneInfos){
				if(sceneId == info.getSceneId()){
					return info;
				}
			}
		}
		return null;
	}
	public DeviceSetting getDeviceSetting(String deviceId,int sceneId){
		loadSceneInfos(deviceId);
		if(sceneInfos!=null&&sceneInfos.size()>0){
			for(SceneInfo info:sceneInfos){
				if(sceneId==info.getSceneId()){
					// Returns the first scene whose ID matches, so later entries with the same ID
					// are never reached.
					return info.getDeviceSetting();
				}
			}
		}
		return null;
	}

	public DacSetting getDacSetting(String deviceId,int sceneId,long dacId,int dacType){
		loadSceneInfos(deviceId);
		if(sceneInfos != null && sceneInfos.size() > 0){
			for(SceneInfo info:sceneInfos){
				if(sceneId == info.getSceneId()){
					List<SceneDacSetting> list = info.getSceneDacSettingList();
					// Every scene with the requested ID is searched in list order until one holds
					// a sensor matching both ID and type.
					for (SceneDacSetting setting:list){
						if(setting.getDacId() == dacId && setting.getDacType() == dacType){
							return setting.getDacSetting();
						}
					}
				}
			}
		}
		return null;
	}

	public void updateSceneSettings(String deviceId){
		loadSceneInfos(deviceId);
		// Flags are set on the SceneInfo objects of this list, which is then passed back to the
		// cache through setSceneInfoList.
		List<SceneInfo> list = sceneInfos;
		if(list!=null&&list.size()>0){
			for (SceneInfo info:list){
				int sceneId = info.getSceneId();
				// Home: camera on, motion and PIR off, door on, and smoke, gas and jack NOTENABLE.
				// For example, a PIR sensor ends up CLOSE here but OPEN in away.
				if(sceneId == SceneID.HOME.intValue()){
					info.getDeviceSetting().setOpenFlag(DACSwitchStatus.OPEN.intValue());
					List<SceneDacSetting> dacList = info.getSceneDacSettingList();
					for(SceneDacSetting dacSetting:dacList){
						int dacType = dacSetting.getDacType();
						DacSetting dacSetting1 = dacSetting.getDacSetting();
						if(dacType == DACDevice.MOTION.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}else if(dacType == DACDevice.PIR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}else if(dacType == DACDevice.DOOR_SWITCH.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.OPEN.intValue());
						}else if(dacType == DACDevice.SMOKE_TRANSDUCER.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.GAS_SENSOR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.JACK.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}
					}
				}else if(sceneId == SceneID.AWAY.intValue()){
					info.getDeviceSetting().setOpenFlag(DACSwitchStatus.OPEN.intValue());
					List<SceneDacSetting> dacList = info.getSceneDacSettingList();
					for(SceneDacSetting dacSetting:dacList){
						int dacType = dacSetting.getDacType();
						DacSetting dacSetting1 = dacSetting.getDacSetting();
						if(dacType == DACDevice.MOTION.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.OPEN.intValue());
						}else if(dacType == DACDevice.PIR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.OPEN.intValue());
						}else if(dacType == DACDevice.DOOR_SWITCH.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.OPEN.intValue());
						}else if(dacType == DACDevice.SMOKE_TRANSDUCER.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.GAS_SENSOR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.JACK.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}
					}
				}else if(sceneId == SceneID.SLEEP.intValue()){
					info.getDeviceSetting().setOpenFlag(DACSwitchStatus.CLOSE.intValue());
					List<SceneDacSetting> dacList = info.getSceneDacSettingList();
					for(SceneDacSetting dacSetting:dacList){
						int dacType = dacSetting.getDacType();
						DacSetting dacSetting1 = dacSetting.getDacSetting();
						if(dacType == DACDevice.MOTION.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}else if(dacType == DACDevice.PIR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}else if(dacType == DACDevice.DOOR_SWITCH.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}else if(dacType == DACDevice.SMOKE_TRANSDUCER.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.GAS_SENSOR.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
						}else if(dacType == DACDevice.JACK.intValue()){
							dacSetting1.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
						}
					}
				}
			}
			// Reached only for a non-empty list, so nothing is written back when the cache has no
			// scenes.
			DeviceConfigCache.getInstance().getConfig(deviceId).setSceneInfoList(sceneInfos);
		}

	}

	/**
	 * True while the device runs one of the preset scenes (home, away, sleep) rather than no mode.
	 */
	public boolean isSceneModeOn(String deviceId) {
		return isPresetScene(deviceId);
	}

	/**
	 * The camera's own on/off switch may be used in a scene only when that scene leaves the camera
	 * alone: no device setting, or one that is NOTENABLE. Outside a scene it is always allowed.
	 */
	public boolean isSceneSwitchAllowed(String deviceId) {
		// Example: in sleep, a device setting of CLOSE makes this return false, while a NOTENABLE
		// setting returns true.
		if (!isPresetScene(deviceId)) {
			return true;
		}
		DeviceSetting deviceSetting = getDeviceSetting(deviceId, getCurSceneId(deviceId));
		return deviceSetting == null || deviceSetting.getOpenFlag() == DACSwitchStatus.NOTENABLE.intValue();
	}

	/**
	 * A sensor just added joins the three preset scenes with the same flags updateSceneSettings gives
	 * its type (types not listed there are left NOTENABLE). Each is written to the camera and to the
	 * cached scene list; scenes that already hold the sensor are left as they are.
	 */
	public void notifyDacAdded(String deviceId, long dacId, int dacType) {
		loadSceneInfos(deviceId);
		// With no cached list, nothing is added, sent or written back.
		if (sceneInfos == null) {
			return;
		}
		for (SceneInfo info : sceneInfos) {
			int sceneId = info.getSceneId();
			// Scenes other than the three presets never receive the new sensor.
			if (sceneId != SceneID.HOME.intValue() && sceneId != SceneID.AWAY.intValue() && sceneId != SceneID.SLEEP.intValue()) {
				continue;
			}
			if (info.getSceneDacSettingList() == null) {
				info.setSceneDacSettingList(new ArrayList<SceneDacSetting>());
			}
			// An entry with the same dacId and dacType already in this scene is kept, so repeated
			// calls neither add duplicates nor resend it.
			if (getDacSetting(deviceId, sceneId, dacId, dacType) != null) {
				continue;
			}
			// Flags mirror updateSceneSettings. For example, a DOOR_SWITCH gets OPEN in home and
			// away and CLOSE in sleep; a JACK gets CLOSE in sleep and NOTENABLE elsewhere; smoke
			// and gas stay NOTENABLE.
			int openFlag = DACSwitchStatus.NOTENABLE.intValue();
			if (dacType == DACDevice.PIR.intValue() || dacType == DACDevice.MOTION.intValue()) {
				openFlag = sceneId == SceneID.AWAY.intValue() ? DACSwitchStatus.OPEN.intValue() : DACSwitchStatus.CLOSE.intValue();
			} else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
				openFlag = sceneId == SceneID.SLEEP.intValue() ? DACSwitchStatus.CLOSE.intValue() : DACSwitchStatus.OPEN.intValue();
			} else if (dacType == DACDevice.JACK.intValue() && sceneId == SceneID.SLEEP.intValue()) {
				openFlag = DACSwitchStatus.CLOSE.intValue();
			}
			DacSetting dacSetting = new DacSetting();
			dacSetting.setOpenFlag(openFlag);
			SceneDacSetting sceneDacSetting = new SceneDacSetting();
			sceneDacSetting.setDacId(dacId);
			sceneDacSetting.setDacType(dacType);
			sceneDacSetting.setDacSetting(dacSetting);
			// The entry is added to the cached scene and sent to the camera with the same scene,
			// type and ID, so both hold the same flag.
			info.getSceneDacSettingList().add(sceneDacSetting);
			sdk.addOneDACSettingToScene(deviceId, sceneId, dacType, dacId, dacSetting);
		}
		// The list is written back even when every preset scene already held the sensor.
		DeviceConfigCache.getInstance().getConfig(deviceId).setSceneInfoList(sceneInfos);
	}

	public List<SceneInfo> loadSceneInfos(String deviceId) {
		// The list from this device's config replaces sceneInfos, so the field always matches the
		// device loaded last.
		sceneInfos = DeviceConfigCache.getInstance().getConfig(deviceId).getSceneInfoList();
		return sceneInfos;
	}

	private int getCurSceneId(String deviceId){
		// Reads the scene ID kept in the cache, which the preset checks above rely on.
		return DeviceConfigCache.getInstance().getConfig(deviceId).getCurSceneId();
	}
}
