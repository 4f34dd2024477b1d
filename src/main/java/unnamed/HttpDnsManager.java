/*
 * Resolves host names for OkHttp through an HTTP DNS service, caching answers per host in memory
 * and in a private SharedPreferences file. lookup calls resolveHost, which reads cached IPs,
 * checks their expiry against the server clock, and calls fetchAndCache when they are missing,
 * expired or a refresh is forced. fetchAndCache stores the expiry, the clock offset and the IPs
 * before converting them to InetAddress objects. init must run first, and simulation mode uses its
 * own preference keys.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrelio.httpdns.model.DnsResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HttpDnsManager implements okhttp3.Dns {
   public static final String TAG="zt1";
   public static volatile HttpDnsManager instance;
   public HashMap<String,String[]> ipCache=new HashMap<>();
   public Application application;
   public HttpDnsCallback callback=null;
   public boolean isInitialized=false;
   public boolean useSimulation=false;

   /** OkHttp's lookup: the HTTP DNS answer, else the system resolver. */
   @Override
   public List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
      List<InetAddress> list=resolveHost(hostname,false);
      // A null or empty answer, including the null returned before init, falls back to the
      // platform resolver, so OkHttp still gets an answer when HTTP DNS gives none.
      return list==null||list.isEmpty()?okhttp3.Dns.SYSTEM.lookup(hostname):list;
   }

   /**
    * Double-checked locking; the volatile field makes the fully constructed instance visible to
    * threads that skip the lock.
    */
   public static HttpDnsManager getInstance(){
      if(instance==null){
         synchronized(HttpDnsManager.class){
            if(instance==null){
               instance=new HttpDnsManager();
            }
         }
      }

      return instance;
   }

   public void clearPrefs(){
      // Removes every stored key for all hosts and both modes; with the expiry gone, the next
      // resolveHost treats each host as expired and fetches again. The in-memory ipCache is not
      // cleared.
      SharedPreferences.Editor editor=this.application.getSharedPreferences("preferenceHttpDnsName",Context.MODE_PRIVATE).edit();
      editor.clear();
      editor.commit();
   }

   public final List<InetAddress> toInetAddresses(String[] arr){
      List<InetAddress> inetAddresses=new ArrayList<>();
      String[] ips=arr;
      int length=arr.length;

      for(int i=0;i<length;++i){
         String ipStr=ips[i];
         try{
            // For a literal IP, getByName parses it without a network lookup; an entry that fails
            // is only logged and skipped, so the list can be shorter than the array or empty.
            InetAddress address=InetAddress.getByName(ipStr);
            inetAddresses.add(address);
         }catch(UnknownHostException e){
            e.printStackTrace();
         }
      }

      return inetAddresses;
   }

   public final List<InetAddress> fetchAndCache(String hostname,boolean async,String[] ipArray,boolean useSimulation){
      long start=System.currentTimeMillis();
      HttpDnsLogger.log(TAG,"通过Http获取域名解析ip host = "+hostname+" 是否仿真 = "+useSimulation);
      DnsResult dnsResult=HttpDnsClient.resolve(hostname,useSimulation);
      // A null result stores nothing and returns null, leaving earlier cached values in place.
      if(dnsResult==null){
         HttpDnsLogger.log(TAG,"服务器返回null");
         return null;
      }else{
         HttpDnsLogger.log(TAG,"服务器返回dnsResult = "+dnsResult);
         SharedPreferences.Editor editor=this.application.getSharedPreferences("preferenceHttpDnsName",Context.MODE_PRIVATE).edit();
         // Expiry is saved only when positive; otherwise the previous value stays, and with none
         // stored the default 0 makes every later resolveHost refetch.
         if(dnsResult.expireTimestamp>0L){
            HttpDnsLogger.log(TAG,"更新过期时间 = "+dnsResult.expireTimestamp);
            editor.putLong(this.buildPrefKey("preferenceHttpDnsExpireTime",hostname,useSimulation),dnsResult.expireTimestamp);
         }

         // Offset in seconds between server and client clocks, e.g. server time 1000 while the
         // client reads 980 stores 20; resolveHost adds it to client time before comparing with
         // the expiry.
         editor.putLong(this.buildPrefKey("preferenceHttpDnsTimeDiff",hostname,useSimulation),dnsResult.currentTimestamp-System.currentTimeMillis()/1000L);
         HttpDnsLogger.log(TAG,"更新客户端和服务器时间差 = "+(dnsResult.currentTimestamp-System.currentTimeMillis()/1000L));
         // saveIps updates the memory map at once but only queues the preference write on this
         // editor, so apply persists offset, expiry and IPs together.
         this.saveIps(editor,hostname,dnsResult.ips,useSimulation);
         editor.apply();
         long end=System.currentTimeMillis();
         HttpDnsLogger.log(TAG,"HttpDns网络请求执行时长 : "+(end-start));
         if(dnsResult.ips!=null&&dnsResult.ips.length>=1){
            // async and ipArray only decide which messages are logged; they change nothing stored
            // or returned.
            if(async){
               HttpDnsLogger.info(TAG,"初始化异步更新HttpDns："+ Arrays.toString(dnsResult.ips)+" isSim = "+useSimulation);
            }

            if(ipArray!=null&&!Arrays.equals(ipArray,dnsResult.ips)){
               HttpDnsLogger.info(TAG,"更新HttpDns："+Arrays.toString(dnsResult.ips)+" isSim = "+useSimulation);
            }

            return this.toInetAddresses(dnsResult.ips);
         }else{
            return null;
         }
      }
   }

   /**
    * Returns cached addresses when present and unexpired, otherwise fetched ones; passing true for
    * sync forces a fetch. May return null.
    */
   public List<InetAddress> resolveHost(String hostname,boolean sync){
      if(this.application==null){
         HttpDnsLogger.error(TAG,"HttpDns未调用init初始化方法，获取ip失败！");
         return null;
      }else{
         long startMillis=System.currentTimeMillis();
         SharedPreferences sp=this.application.getSharedPreferences("preferenceHttpDnsName",Context.MODE_PRIVATE);
         boolean hasCache;
         List<InetAddress> list;
         long timeDiff;
         long end;
         String[] cachedIps=this.loadCachedIps(sp,hostname,this.useSimulation);
         if(cachedIps!=null&&cachedIps.length>0){
            hasCache=true;
         }else{
            hasCache=false;
         }

         timeDiff=sp.getLong(this.buildPrefKey("preferenceHttpDnsTimeDiff",hostname,this.useSimulation),0L);
         end=sp.getLong(this.buildPrefKey("preferenceHttpDnsExpireTime",hostname,this.useSimulation),0L);
         // Compares in server seconds, e.g. client 1000 plus offset 20 gives 1020, past an expiry
         // of 1010; a missing expiry reads as 0 and always counts as expired.
         boolean isExpire=System.currentTimeMillis()/1000L+timeDiff>end;
         HttpDnsLogger.log(TAG,"通过域名获取以InetAddress封装的ip地址数组 hasCache = "+hasCache+" isExpire = "+isExpire);
         if(!hasCache||isExpire||sync){
            // When the fetch fails this returns null rather than the older cached IPs, and lookup
            // then uses the system resolver.
            list=this.fetchAndCache(hostname,false,cachedIps==null?new String[0]:cachedIps,this.useSimulation);
         }else{
            list=this.toInetAddresses(cachedIps);
         }

         end=System.currentTimeMillis();
         HttpDnsLogger.log(TAG,"HttpDns方法执行时长 : "+(end-startMillis));
         return list;
      }
   }

   /**
    * Checks the memory map first, then the JSON array stored for the host and mode; returns null
    * when neither has an entry.
    */
   public final String[] loadCachedIps(SharedPreferences sp,String host,boolean isSim){
      HttpDnsLogger.log(TAG,"通过域名获取ip数组 host = "+host);
      String[] ipArray;
      synchronized(this.ipCache){
         ipArray=this.ipCache.get(host);
      }
      if(ipArray!=null&&ipArray.length>0){
         HttpDnsLogger.log(TAG,"命中内存缓存 ipArray = "+Arrays.toString(ipArray));
         return ipArray;
      }else{
         String ipArrayJson=sp.getString(this.buildPrefKey("preferenceHttpDnsIpJson",host,isSim),"");
         if(!TextUtils.isEmpty(ipArrayJson)){
            ipArray=JsonUtils.getInstance().fromJson(ipArrayJson,String[].class);
            HttpDnsLogger.log(TAG,"命中sp缓存 ipArray = "+Arrays.toString(ipArray));
         }

         return ipArray;
      }
   }

   public final String buildPrefKey(String key,String hostname,boolean isSim){
      // E.g. "preferenceHttpDnsIpJson" with host "a.com" in simulation gives
      // "preferenceHttpDnsIpJsona.comSim"; outside simulation the suffix is dropped.
      return key+hostname+(isSim?"Sim":"");
   }

   public HttpDnsCallback getCallback(){
      return this.callback;
   }

   public void init(Application application){
      this.application=application;
   }

   public void setDebug(boolean enable){
      HttpDnsLogger.debugEnabled=enable;
   }

   public final void saveIps(SharedPreferences.Editor editor,String hostname,String[] ipArray,boolean isSim){
      HttpDnsLogger.log(TAG,"保存域名映射ip host = "+hostname+" ips = "+Arrays.toString(ipArray));
      // A null or empty list is not saved, so an answer without IPs keeps the previous ones.
      if(ipArray!=null&&ipArray.length>=1){
         synchronized(this.ipCache){
            this.ipCache.put(hostname,ipArray);
         }
         String ipArrayJson=JsonUtils.getInstance().toJson(ipArray);
         editor.putString(this.buildPrefKey("preferenceHttpDnsIpJson",hostname,isSim),ipArrayJson);
      }
   }

   public void clearHost(String host){
      HttpDnsClient.clearHost(host);
   }

   public void setSimulation(boolean flag){
      // Changes which preference keys later calls read and write; entries stored for the other
      // mode remain.
      this.useSimulation=flag;
   }

   public void setCallback(HttpDnsCallback callback){
      this.callback=callback;
   }
}
