/*
 * Keeps six in-memory lists of named counts as ScoreRecord objects and updates all of them
 * together through recordScore. recordScore also writes the saved list to preferences as a JSON
 * object mapping each name to its count. The saved list is filled lazily from preferences whenever
 * it is found empty. Each ranking getter passes one list through buildRanking, which keeps
 * positive counts, updates each kept record's baseline and score, and returns them sorted. The
 * threshold set through setThreshold stands in for the count of default records when the total is
 * summed.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;


import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;
import valroLix.buttonsRefactoringConn.storage.prefs.PreferenceStore;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

import app.ads.loader.ScoreRecord;

import garroLor.Decoder;

public class CounterStore {

    private final static String storageKey;
    private final static String storeName;
    public final static String LOG_TAG =  Decoder.decodeWithLeadingSeed((byte)1,new byte[]{},new byte[]{});


    static {
        storageKey = Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1);
        storeName = Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1);

    }


    private void resetList(ArrayList<ScoreRecord> list) {
        for (int i = 0;i < list.size();i++) {
            list.get(i).reset();
        }
    }

    /**
     * Reads the stored JSON object and turns each key and its integer value into a new
     * ScoreRecord. A missing store or missing value leaves savedJson null, so the method returns
     * an empty list. If parsing fails, or getInt finds a value it cannot read as an int, the
     * exception is logged and the records added before the failure are still returned.
     */
    private ArrayList<ScoreRecord> loadSaved() {
        ArrayList<ScoreRecord> list;
        
        list = new ArrayList<>();
        String savedJson = null;
        try {
            PreferenceStore store = PrefsManager.getStore(storeName);
            if (store != null) {
                savedJson = store.getString(storageKey, null);
               
            } 
           Logger.log(LOG_TAG,Decoder.decodeWithLeadingSeed((byte)1,new byte[]{},new byte[]{}) + savedJson);
            boolean hasRecord =  !TextUtils.isEmpty(savedJson);
           
            if (hasRecord) {
                JSONObject jsonObj = new JSONObject(savedJson);
                Iterator<String> nameIter =  jsonObj.keys();
                while (nameIter.hasNext()) {
                    String key = nameIter.next();
                    list.add(new ScoreRecord(key,jsonObj.getInt(key)));
                }  
            }
           
        } catch (Exception ex) {
            Logger.log(LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + ex.toString());
        }
        return list;
    }

    // Returns true when the list has no entry with this name yet.
    private  boolean updateEntry(ArrayList<ScoreRecord> list,final String name,final int count) {
        // Only the first record with a matching name is updated before returning, so any later
        // duplicate of that name keeps its old count.
        for (ScoreRecord rec : list) {
            if (rec.getName().equals(name)) {
                rec.setCount(count);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Serialises the list as one JSON object of name to count and stores it under storageKey. With
     * duplicate names, the later record's count overwrites the earlier one in the object. Any
     * exception is logged and swallowed.
     */
    private void persistList(ArrayList<ScoreRecord> list) {
        try {
            Logger.log(LOG_TAG,Decoder.decodeWithMiddleSeed(new byte[]{},(byte)1,new byte[]{}) + list);
            JSONObject jsMap = new JSONObject();
            
            for (ScoreRecord rec : list) {
                Logger.log(LOG_TAG,Decoder.decodeWithMiddleSeed(new byte[]{},(byte)1,new byte[]{}) + rec.getName() + Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + rec.getCount());
                 jsMap.put(rec.getName(), rec.getCount());
             }
            // An empty list writes nothing, so a previously stored value stays in preferences.
            if (!list.isEmpty()) { 
                Logger.log(LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + jsMap.toString());
                PrefsManager.putString(storageKey, jsMap.toString());
            }  
        } catch (Exception ex) {
            Logger.log(LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + ex.toString());
        }
    }


    /**
     * Builds a new list, but its elements are the same objects as in data, so setBaseline and
     * updateScore change the records held in the store's own lists.
     */
    private ArrayList<ScoreRecord> buildRanking(ArrayList<ScoreRecord> data) {
         ArrayList<ScoreRecord> list = new ArrayList<>();
    
         Logger.log(CounterStore.LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) +  data);
         double total = 0;
         double allHit = 0;
        list.clear();

         for (int i = 0;i < data.size();i++) {
            ScoreRecord item = data.get(i);
            // Records with a zero or negative count are left out of the ranking and out of both
            // sums.
            if (item.getCount() > 0) {              
                Logger.log(CounterStore.LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + item.toString());
                list.add(item);
            }
         }

        for (int i = 0;i < list.size();i++) {  
            ScoreRecord item = list.get(i);  
            Logger.log(CounterStore.LOG_TAG,Decoder.decodeWithLeadingSeed((byte)1,new byte[]{},new byte[]{}) + item.toString()); 
            // Default records contribute the threshold instead of their count. For example, counts
            // 3 and 5 plus one default record with threshold 10 give a total of 18.
            total += item.isDefault() ? this.threshold : item.getCount();
            allHit += item.getHits();
        }

        for (int i = 0;i < list.size();i++) {  
            ScoreRecord item = list.get(i);
            Logger.log(CounterStore.LOG_TAG,Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + item.toString()); 
            // Every kept record receives the same total and the same hit sum, so each score is
            // relative to the whole ranked set.
            item.setBaseline(total);             
            item.updateScore(allHit);
        }
        
        // The order comes from ScoreRecord's own compareTo.
        Collections.sort(list);
        Logger.log(LOG_TAG,Decoder.decodeWithMiddleSeed(new byte[]{},(byte)1,new byte[]{}) + data.toString());
        Logger.log(LOG_TAG,Decoder.decodeWithMiddleSeed(new byte[]{},(byte)1,new byte[]{}) + list.toString());
        return list;

    }

    /**
     * Stays 0 until setThreshold is called, so default records add nothing to the total before
     * then.
     */
    private  int threshold;

    private  ArrayList<ScoreRecord> dailyItems;
    private  ArrayList<ScoreRecord> totalItems;
    private  ArrayList<ScoreRecord> sessionItems;
    private  ArrayList<ScoreRecord> weeklyItems;
    private  ArrayList<ScoreRecord> pendingItems;
    private  ArrayList<ScoreRecord> savedItems;

    
    public  ArrayList<ScoreRecord> getTotalItems(){
        return buildRanking(totalItems);
    }

    /**
     * If preferences hold nothing, savedItems stays empty and the load is tried again on every
     * call.
     */
    public  ArrayList<ScoreRecord> getSavedRanking(){
       if (savedItems.isEmpty()) {
            savedItems.addAll(loadSaved());
        }
       return buildRanking(savedItems);    
    }
   
    public  ArrayList<ScoreRecord> getWeeklyRanking(){
        
        return buildRanking(weeklyItems);
    }

    /**
     * Sets the count for the name in each of the six lists, adding a new record to any list that
     * lacks it, then persists the saved list.
     */
    public  void recordScore(String name,int value){
        Logger.warn(LOG_TAG,Decoder.decodeWithLeadingSeed((byte)1,new byte[]{},new byte[]{}) + name + Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)1) + value);       
        // The saved list is loaded before it is changed, so the write at the end keeps the earlier
        // stored entries instead of replacing them with only this one.
        if (savedItems.isEmpty()) {
            savedItems.addAll(loadSaved());
        }
        if (updateEntry(sessionItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            sessionItems.add(item);
        }

        if (updateEntry(totalItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            totalItems.add(item);
        }
        
        if (updateEntry(dailyItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            dailyItems.add(item);
        }

        if (updateEntry(savedItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            savedItems.add(item);
        }

        if (updateEntry(weeklyItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            weeklyItems.add(item);
        }

        if (updateEntry(pendingItems, name,value)) {
            ScoreRecord item = new ScoreRecord(name, value);
            pendingItems.add(item);
        }
        
        persistList(savedItems);

    }
    
    public  ArrayList<ScoreRecord> getDailyRanking(){
        
        return buildRanking(dailyItems);
    }

    public  void setThreshold(int thd){
        threshold = thd;

    }


    public  ArrayList<ScoreRecord> getSessionRanking(){
        return buildRanking(sessionItems);
    }

    /**
     * Records stay in their lists; only each record's own reset is run.
     */
    public  void resetAllLists(){
        resetList(totalItems);
        resetList(dailyItems);
        resetList(sessionItems);
        resetList(weeklyItems);
        resetList(pendingItems);
        resetList(savedItems);
    }
 

    /**
     * All lists start empty; the empty saved list is what triggers the lazy load from preferences
     * later.
     */
    public CounterStore() {
        dailyItems = new ArrayList<>();
        totalItems = new ArrayList<>();
        sessionItems = new ArrayList<>();
        weeklyItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        savedItems = new ArrayList<>();
    }
}
