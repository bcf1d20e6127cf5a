/*
 * Holds a raw list of UserCredentials and writes it as a JSON object with a single list array.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;

public class CredentialList {
	
	private ArrayList credentials = new ArrayList();

	public ArrayList getCredentials() {
		return credentials;
	}

	public void setCredentials(ArrayList credentials) {
		this.credentials = credentials;
	}
	
	
	public String toListJson(){
		StringBuffer sb = new StringBuffer();
		
		// An empty list returns null rather than {"list":[]}. Any element that is not a
		// UserCredentials throws ClassCastException in the loop.
		if(credentials.size()>0){
			
			sb.append("{\"list\":[");
			for(int i=0;i<credentials.size();i++){
				if(i!=credentials.size()-1){
					sb.append(((UserCredentials)credentials.get(i)).toJson()).append(",");
				}else{
					sb.append(((UserCredentials)credentials.get(i)).toJson());
				}
			}
			sb.append("]}");
			
			return sb.toString();
		}
		
		return null;
	}
	
}
