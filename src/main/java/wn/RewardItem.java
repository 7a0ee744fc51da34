/*
 * Mutable holder for a reward's code, description, id, logo and name. Only the description, id and
 * name can be read back.
 */
package wn;

public class RewardItem {
    private String code;
    private String description;
    private String id;
    private String logo;
    private String name;

   public String getDescription(){
       return description;
   }

    public String getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    public void setCode(String str){
        this.code = str;
    }

    public void setDescription(String str){
        this.description = str;
    }

    public void setId(String str){
        this.id = str;
    }

    public void setLogo(String str){
        this.logo = str;
    }

    public void setName(String str){
        this.name = str;
    }
}
